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
                // w and h are truncated by toInt(), so a rect of 0.9 px gives 0 and
                // createScaledBitmap throws; filter=false keeps hard brush edges.
                val bitmap2 = Bitmap.createScaledBitmap(bitmap, w.toInt(), h.toInt(), false)
                // The callback runs on Dispatchers.Default, not the caller's thread; a null brush
                // calls it with null instead.
                callback(bitmap2)
            }
        } ?: callback(null)
    }
}
