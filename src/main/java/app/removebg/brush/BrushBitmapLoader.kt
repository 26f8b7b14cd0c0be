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
                val w = view.imageRect.width()
                val h = view.imageRect.height()
                // w and h are truncated by toInt() but kept at 1 px at least, since
                // createScaledBitmap throws on 0; filter=false keeps hard brush edges.
                val bitmap2 = Bitmap.createScaledBitmap(bitmap, w.toInt().coerceAtLeast(1), h.toInt().coerceAtLeast(1), false)
                // The callback runs on Dispatchers.Default, not the caller's thread; a null brush
                // calls it with null instead.
                callback(bitmap2)
            }
        } ?: callback(null)
    }
}
