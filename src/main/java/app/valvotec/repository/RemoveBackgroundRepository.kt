package app.valvotec.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Bitmap work of the cut-out editor: applying the brushed mask to the photo and keeping results in
 * temporary files.
 */
class RemoveBackgroundRepository(private val context: Context) {

    /**
     * The source with everything outside the mask made transparent; the mask is scaled to the
     * source's size and its alpha is kept. Null when the bitmaps cannot be combined.
     */
    suspend fun removeBackground(source: Bitmap, mask: Bitmap): Bitmap? = withContext(Dispatchers.Default) {
        try {
            val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // The source must be drawn before the mask, as DST_IN keeps existing pixels only under
            // the mask's alpha.
            canvas.drawBitmap(source, 0f, 0f, null)
            val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            // A null source rect stretches the whole mask to the source's size.
            canvas.drawBitmap(mask, null, Rect(0, 0, source.width, source.height), maskPaint)
            result
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }

    /** Writes the bitmap as a PNG to a new file in the cache and returns its path, null on failure. */
    suspend fun saveBitmapToTemp(bitmap: Bitmap, name: String): String? = withContext(Dispatchers.IO) {
        try {
            // createTempFile adds a generated part between prefix and suffix, so saves with the
            // same name never overwrite each other. Example: name "rmbg_" gives "rmbg_cutout_"
            // plus that part, then ".png".
            val file = File.createTempFile("${name}cutout_", ".png", context.cacheDir)
            // use closes the stream even when compress throws. PNG keeps the alpha and ignores the
            // quality value.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /** The bitmap in the file at path, mutable, null when it cannot be read. */
    suspend fun loadBitmap(path: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // inMutable lets callers draw on the result; a file that cannot be decoded gives null
            // without throwing.
            BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inMutable = true })
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }

    /** The image first loaded from path, as the editor starts over from it. */
    suspend fun loadOriginal(path: String): Bitmap? = loadBitmap(path)

    /** The part of the bitmap inside rect, null when rect is empty or outside it. */
    suspend fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap? = withContext(Dispatchers.Default) {
        try {
            // createBitmap throws when rect is empty or reaches outside the bitmap; that becomes
            // null here.
            Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }

    /** The mask scaled to the bitmap's size, then cropped like the bitmap to rect. */
    suspend fun cropBitmap(bitmap: Bitmap, mask: Bitmap, rect: Rect): Bitmap? {
        // The mask is scaled to the bitmap first so rect, in the bitmap's pixels, fits the mask as
        // well.
        val scaled = withContext(Dispatchers.Default) { Bitmap.createScaledBitmap(mask, bitmap.width, bitmap.height, true) }
        return cropBitmap(scaled, rect)
    }

    /** Saves the bitmap as fileName.png in the cache, replacing an older one; its path, null on failure. */
    suspend fun saveBitmap(bitmap: Bitmap, fileName: String): String? = withContext(Dispatchers.IO) {
        try {
            // A fixed name, so a second save with the same fileName replaces the first file.
            val file = File(context.cacheDir, "$fileName.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    /** Keeps a bitmap from the server in a temporary file; its path. */
    suspend fun cacheBitmap(bitmap: Bitmap): String? = saveBitmapToTemp(bitmap, "rmbg_")
}
