/*
 * Repaints the visible layer children onto a supplied canvas through LayerPainter, each with a
 * transform computed against this layout's current width and height.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import ixvelio.app.valvotec.util.LayerPainter
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers
import androidx.core.view.children
import androidx.core.view.isVisible
import app.editor.layer.ImageLayerView
import app.editor.layer.TextLayerView
import app.editor.layer.Transformable
import util.loadBitmap

class LayerLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    suspend fun captureLayers(canvas: Canvas) {
        // Children are taken in child order, so later children are painted over earlier ones.
        // Hidden views and views that are not Transformable are skipped.
        val layers = children
            .filter {
                it.isVisible
            }
            .filterIsInstance<Transformable>()

        layers.forEach { layer ->
            val transformInfo = layer.computeTransform(width, height)
            // A Transformable that is neither an image layer nor a text layer draws nothing.
            when (layer) {
                is ImageLayerView -> {
                    val uri = layer.currentUri
                    // The image is reloaded from its URI rather than read from the view, and each
                    // bitmap is recycled right after drawing.
                    val bitmap = context.loadBitmap(uri)
                    // A bitmap that fails to load skips only its own layer.
                    if (bitmap == null) return@forEach
                    LayerPainter.draw(canvas, bitmap, transformInfo)
                    bitmap.recycle()
                }
                is TextLayerView -> {
                    val bitmap = EditorViewHelpers.drawToBitmap(layer)
                    LayerPainter.draw(canvas, bitmap, transformInfo)
                    bitmap.recycle()
                }
            }
        }
    }
}
