package app.editor.layer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import f3.a_2

/**
 * Shows a loaded image in an image layer, giving the layer the image's width-to-height ratio, for
 * example 1200 by 800 gives 1.5.
 */
class ConceptImageTarget(private val imageView: ImageLayerView) : a_2 {

    override fun i(placeholder: Drawable?) {
    }

    override fun g(resource: Drawable?) {
        // Handle when the bitmap is successfully loaded
        val originalBitmap = (resource as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)

        // Get the aspect ratio from the image
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height

        // Set the aspect ratio to the custom view
        imageView.aspectRatio = aspectRatio

        imageView.setImageBitmap(originalBitmap)

        imageView.invalidate()
    }

    override fun h(errorDrawable: Drawable?) {
    }
}
