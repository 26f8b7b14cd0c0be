/*
 * Holds one immutable editor snapshot: source and mask bitmaps with their file paths, crop rect,
 * saved path, cutout status and display flags, all changed by copying.
 */
package app.removebg

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import state.CutoutResult

data class EditorState(
    val imagePath: String? = null,
    val savedPath: String? = null,
    val bitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val rect: Rect? = null,
    @JvmField val bitmapPath: String? = null,
    @JvmField val maskBitmapPath: String? = null,
    val status: CutoutResult? = null,
    val showMask: Boolean = false,
    val isProcessing: Boolean = false,
    val sourceUri: Uri? = null
)
