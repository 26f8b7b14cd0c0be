package app.editor.layer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import ixvelio.app.valvotec.screen.editor.main.preview.LayerPreviewBackgroundView

/**
 * Receives a loaded image and shows it in the preview background, keeping the view's aspect ratio
 * equal to the image's width divided by height.
 */
class PreviewBackgroundTarget(
    private val previewView: LayerPreviewBackgroundView
) : Target {

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(resource: Drawable) {
        // Handle when the bitmap is successfully loaded
        val originalBitmap = (resource as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)

        // Get the aspect ratio from the image
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height

        // Set the aspect ratio to the custom view
        previewView.aspectRatio = aspectRatio

        // The aspect ratio is set before the bitmap so the view already has the new ratio when the
        // image is applied.
        previewView.setImageBitmap(originalBitmap)

        previewView.invalidate()
    }

    override fun onError(errorDrawable: Drawable?) {
    }
}
