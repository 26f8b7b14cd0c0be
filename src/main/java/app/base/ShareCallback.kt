package app.base

import android.content.Intent
import app.saveimage.SaveImageDialog

/**
 * Share button of the save dialog: sends the saved image (of the given dialog, else the
 * activity's) through the system share sheet, then runs onDone. Does nothing without an image.
 */
class ShareCallback(
    private val dialog: SaveImageDialog?,
    private val onDone: (() -> Unit)?,
    private val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        // The given dialog takes precedence over the activity's. With no image URI in either,
        // nothing is shared and onDone does not run.
        val uri = (dialog ?: activity.saveImageDialog)?.imageUri ?: return
        // The read-grant flag lets the receiving app open the content URI.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
        onDone?.invoke()
    }
}
