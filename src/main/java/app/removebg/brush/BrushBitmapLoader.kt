package app.removebg.brush

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView

class BrushBitmapLoader(private val view: BrushImageView, private val callback: (Bitmap?) -> Unit) {
    suspend fun load() {
        view.brushBitmap?.let { bitmap ->
            withContext(Dispatchers.Default) {
                // Scale the brush bitmap to the size of the image rect
                val width = view.imageRect.width()
                val height = view.imageRect.height()
                // width and height are truncated by toInt() but kept at 1 px at least, since
                // createScaledBitmap throws on 0; filter=false keeps hard brush edges.
                val scaled = Bitmap.createScaledBitmap(bitmap, width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), false)
                // The callback runs on Dispatchers.Default, not the caller's thread; a null brush
                // calls it with null instead.
                callback(scaled)
            }
        } ?: callback(null)
    }
}
