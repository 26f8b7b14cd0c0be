package app.editor.layer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * Shows a loaded image in an image layer, giving the layer the image's width-to-height ratio, for
 * example 1200 by 800 gives 1.5.
 */
class ConceptImageTarget(private val imageView: ImageLayerView) : Target {

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(resource: Drawable) {
        // Handle when the bitmap is successfully loaded
        val originalBitmap = (resource as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)

        // Get the aspect ratio from the image
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height

        // Set the aspect ratio to the custom view
        imageView.aspectRatio = aspectRatio

        imageView.setImageBitmap(originalBitmap)

        imageView.invalidate()
    }

    override fun onError(errorDrawable: Drawable?) {
    }
}
