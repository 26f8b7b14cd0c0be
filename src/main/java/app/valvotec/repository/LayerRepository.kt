package app.valvotec.repository

import ixvelio.app.valvotec.util.Dimens
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Makes the cut-out layer of a photo from the mask the server returned.
 */
class LayerRepository {

    /**
     * The photo with everything outside the mask made transparent (the mask is scaled to the
     * photo's size and its alpha kept); with a box ([left, top, right, bottom] in the photo's
     * pixels) the result is cropped to it. Null when the bitmaps cannot be combined.
     */
    suspend fun processLayers(bitmap: Bitmap, mask: Bitmap, box: List<Int>?): Bitmap? = withContext(Dispatchers.Default) {
        // Catching Throwable also turns an out-of-memory error from the full-size ARGB_8888 copy
        // into a null result.
        try {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // The photo must be drawn first: DST_IN keeps what is already on the canvas only where
            // the mask has alpha.
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            // A null source rect stretches the whole mask over the photo, so a mask of any size
            // lines up with it.
            canvas.drawBitmap(mask, null, Rect(0, 0, bitmap.width, bitmap.height), maskPaint)
            val crop = Dimens.toRect(box)
            // intersect clips the box to the photo and is false when they do not overlap; the
            // layer is then returned uncropped.
            if (crop == null || !crop.intersect(0, 0, bitmap.width, bitmap.height)) {
                result
            } else {
                Bitmap.createBitmap(result, crop.left, crop.top, crop.width(), crop.height())
            }
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }
}
