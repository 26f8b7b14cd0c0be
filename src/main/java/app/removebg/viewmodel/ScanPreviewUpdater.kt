/*
 * Applies each previewState value to the activity's scan preview. It shows the bitmap sized to the
 * screen width and switches the status text and background between loading and done.
 */
package app.removebg.viewmodel

import ixvelio.app.valvotec.util.Dimens
import android.graphics.Bitmap
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity

class ScanPreviewUpdater(private val activity: RemovingBackgroundActivity) : (Pair<Bitmap, Boolean>?) -> Any {
    override fun invoke(value: Pair<Bitmap, Boolean>?): Any {
        // Null values change nothing on screen.
        if (value != null) {
            val preview = value.first
            val isResult = value.second
            activity.binding.lottieScanPreview.setImageBitmap(preview)
            val displayWidth = activity.resources.displayMetrics.widthPixels
            // Subtracts a 32dp margin from each side; if dpToPx(32) gave 64 on a 1080px screen,
            // the width is 952.
            val width = displayWidth - Dimens.dpToPx(32.0f) * 2
            // Keeps the bitmap's aspect ratio: an 800 by 600 preview at width 952 gets height 714.
            val height = preview.height.toFloat() / preview.width * width

            with(activity.binding.lottieScanPreview) {
                layoutParams = layoutParams.apply {
                    this.width = width
                    this.height = height.toInt()
                }
                if (isResult) {
                    activity.binding.statusText.text =
                        activity.getString(R.string.common_done)
                    setBackgroundResource(R.drawable.im_transparent_bg)
                } else {
                    activity.binding.statusText.text =
                        activity.getString(R.string.popup_loading_processing_remove_background)
                    foreground = null
                    // Resource id 0 removes the background set for a finished result.
                    setBackgroundResource(0)
                }
            }
        }
        return Unit
    }
}
