package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * The image behind uri as a software bitmap of its own, which the caller may recycle; null when it
 * cannot be loaded.
 */
suspend fun Context.loadBitmap(uri: Uri): Bitmap? {
    // Hardware bitmaps are turned off, since their pixels cannot be read or drawn by software.
    val request = ImageRequest.Builder(this)
        .data(uri)
        .allowHardware(false)
        .build()
    val result = imageLoader.execute(request) as? SuccessResult ?: return null
    val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return null
    // A copy, so recycling it leaves the loader's cached bitmap untouched. The copy is immutable.
    return bitmap.copy(Bitmap.Config.ARGB_8888, false)
}
