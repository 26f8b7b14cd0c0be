package ixvelio.app.valvotec.screen.removebg.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import app.base.BaseViewModel
import app.network.utils.CallRequest
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.RemoveBackgroundRepository
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import state.CutoutResult
import state.EditorEvent

/**
 * The crop screen's view model: the image and mask being cropped, the ratios offered, and the
 * cropped results once done saves them.
 */
class CropImageViewModel(
    context: Context,
    call: CallRequest,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    val repository: RemoveBackgroundRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    var originalPath: String? = null
    var maskPath: String? = null

    val imageUriFlow = MutableStateFlow<Uri?>(null)

    val stateFlow = MutableStateFlow(State())

    fun setImageAndMask(bitmapPath: String, maskPath: String) {
        originalPath = bitmapPath
        this.maskPath = maskPath
        // The URI is emitted last, after both paths are set, so code reacting to it can already
        // read them.
        imageUriFlow.value = Uri.fromFile(File(bitmapPath))
    }

    /** The image's width and height, null when it cannot be read. */
    fun getImageSize(): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Returns null without decoding when no path is set. With inJustDecodeBounds, only the
        // size is read and no bitmap is allocated.
        BitmapFactory.decodeFile(originalPath ?: return null, options)
        // A file that cannot be decoded leaves the size not positive, and that also gives null.
        return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }

    data class State(
        val ratios: List<Ratio> = listOf(
            Ratio.FreeRatio, Ratio.OriginalRatio, Ratio.FixedRatio(1, 1), Ratio.FixedRatio(4, 5),
            Ratio.FixedRatio(3, 4), Ratio.FixedRatio(9, 16), Ratio.FixedRatio(16, 9),
        ),
        val cutoutResult: CutoutResult? = null,
        val originalBitmap: Bitmap? = null,
        val maskBitmap: Bitmap? = null,
        val cropRect: Rect? = null,
        val croppedBitmapPath: String? = null,
        val croppedMaskPath: String? = null,
    )

    sealed class Event : EditorEvent {
        class RectSelected(@JvmField val rect: Rect) : Event()

        class CropRectRetry(val rect: Rect?) : Event()
    }
}
