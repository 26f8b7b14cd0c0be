package app.valvotec.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import ixvelio.app.valvotec.IxveLioApplication
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bitmap files of the app: loads, scales and saves images in the app's cache and reads image
 * sizes; all work on the application context.
 */
object BitmapHandler {

    @JvmStatic
    fun context(): Context = IxveLioApplication.instance.applicationContext

    /**
     * Width and height in pixels of the image at uri, or null when it cannot be read.
     */
    @JvmStatic
    fun getImageSize(uri: Uri?): Pair<Int, Int>? {
        uri ?: return null
        // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight get filled.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            return null
        }
        // Failed decodes, and streams that open as null, leave the sizes unset or negative. Both
        // cases come back as null.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return options.outWidth to options.outHeight
    }

    /**
     * Decodes the image file at path as a mutable ARGB_8888 bitmap; null when the file cannot be
     * decoded.
     */
    @JvmStatic
    fun loadBitmap(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inMutable = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // Returns null when the path is missing or holds no decodable image.
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * A new empty file in the app's cache directory.
     */
    @JvmStatic
    fun createTempFile(): File = File.createTempFile("image_", ".png", context().cacheDir)

    /**
     * Writes the image at uri into file, scaled down so that its longer side is at most
     * maxDimension pixels; images with transparency are written as PNG, others as JPEG.
     */
    @JvmStatic
    fun scaleUriTo(uri: Uri, maxDimension: Int, file: File) {
        // When the size cannot be read or decoding fails, the method returns quietly and leaves
        // file unchanged.
        val size = getImageSize(uri) ?: return
        val longSide = max(size.first, size.second)
        var sampleSize = 1
        // Halving stops before the long side would drop below maxDimension. Example: a long side
        // of 3000 with a max of 1000 gives sampleSize 2, a decode of about 1500, then scale 0.667
        // down to 1000.
        while (longSide / (sampleSize * 2) >= maxDimension) sampleSize *= 2
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val decoded = context().contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return
        // Sampling never overshoots, so scale is at most about 1. The exact resize only shrinks.
        val scale = maxDimension.toFloat() / max(decoded.width, decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * scale).roundToInt().coerceAtLeast(1),
                (decoded.height * scale).roundToInt().coerceAtLeast(1),
                true
            )
        } else {
            decoded
        }
        // Quality 100 is ignored by PNG and means the least JPEG compression.
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        // Both bitmaps are recycled once written. When no scaling happened, they are the same
        // object, so it is recycled only once.
        if (bitmap !== decoded) bitmap.recycle()
        decoded.recycle()
    }

    /**
     * Saves bitmap into a new file in the cache directory of context; its file uri, or null when
     * writing failed.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat): Uri? {
        // Every format other than PNG gets the .jpg extension.
        val extension = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        return try {
            val file = File.createTempFile("image_", extension, context.cacheDir)
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): Uri? = saveBitmap(context(), bitmap, format)

    /**
     * MediaStore values of a new gallery image in the given format, named by the current time.
     */
    @JvmStatic
    fun contentValuesFor(format: Bitmap.CompressFormat): ContentValues {
        val now = System.currentTimeMillis()
        val png = format == Bitmap.CompressFormat.PNG
        return ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, now.toString() + if (png) ".png" else ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. For example, 12_345 ms
            // gives DATE_ADDED 12.
            put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, now)
        }
    }
}
