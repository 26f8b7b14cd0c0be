/*
 * Crops an image and its mask to one rectangle and stores the crops and their saved file paths in
 * the view model's state. The two bitmaps are loaded in parallel, the rectangle is clamped, then
 * both are cropped in parallel and saved in parallel. While this runs, cutoutResult is
 * Processing(0), and it is cleared afterwards. A missing input or a failed crop sends a
 * CropRectRetry event instead. CropBitmapCoroutine wraps the routine as a suspend function type
 * for callers that launch it.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import state.CutoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlin.math.max
import kotlin.math.min

/**
 * Each async child starts at once in the receiver scope, so each pair of loads, crops and saves
 * overlaps.
 */
private suspend fun CoroutineScope.cropBitmap(
    cropRect: Rect?,
    viewModel: CropImageViewModel
) {
    val originalBitmapDef = async {
        viewModel.repository.loadBitmap(viewModel.originalPath ?: "")
    }
    val maskBitmapDef = async {
        viewModel.repository.loadBitmap(viewModel.maskPath ?: "")
    }

    val originalBitmap: Bitmap? = originalBitmapDef.await()
    val maskBitmap: Bitmap? = maskBitmapDef.await()

    // This return comes before Processing is set, so state is untouched; the event carries the
    // rect even when it is null.
    if (originalBitmap == null || maskBitmap == null || cropRect == null) {
        viewModel.sendEvent(1400, CropImageViewModel.Event.CropRectRetry(cropRect))
        return
    }

    viewModel.stateFlow.update {
        it.copy(
            cutoutResult = CutoutResult.Processing(0)
        )
    }

    // Keep the crop area inside the bounds of the original bitmap
    cropRect.set(
        max(cropRect.left, 0),
        max(cropRect.top, 0),
        min(originalBitmap.width, cropRect.right),
        min(originalBitmap.height, cropRect.bottom),
    )

    // Both crops share the clamped rect, which keeps the image and mask aligned. For example,
    // (-10, 5, 1200, 800) on a 1000x700 bitmap becomes (0, 5, 1000, 700).
    val editBitmapDef = async {
        viewModel.repository.cropBitmap(
            bitmap = originalBitmap,
            rect = cropRect
        )
    }
    val maskDef = async {
        viewModel.repository.cropBitmap(
            bitmap = maskBitmap,
            rect = cropRect
        )
    }

    val newEditBitmap = editBitmapDef.await()
    val newMaskBitmap = maskDef.await()
    if (newEditBitmap == null || newMaskBitmap == null) {
        viewModel.sendEvent(1400, CropImageViewModel.Event.CropRectRetry(cropRect))
    } else {

        val defBitmapPath = async {
            viewModel.repository.saveBitmap(
                bitmap = newEditBitmap,
                fileName = "edit_bitmap",
            )
        }

        val defMaskPath = async {
            viewModel.repository.saveBitmap(
                bitmap = newMaskBitmap,
                fileName = "mask_bitmap",
            )
        }

        // Retry until the state is replaced without a concurrent change
        while (true) {
            // Only the first pass suspends on the saves; later passes reuse their results. A
            // failed compareAndSet means state changed since this read, so the copy is rebuilt
            // from the fresh value.
            val oldState = viewModel.stateFlow.value
            val croppedBitmapPath = defBitmapPath.await()
            val maskPath = defMaskPath.await()

            val newState = oldState.copy(
                originalBitmap = newEditBitmap,
                maskBitmap = newMaskBitmap,
                cropRect = cropRect,
                croppedBitmapPath = croppedBitmapPath,
                croppedMaskPath = maskPath
            )

            if (viewModel.stateFlow.compareAndSet(
                    oldState,
                    newState
                )
            ) break
        }
    }

    // sameAs compares size, config and pixels, so a crop equal to its input keeps the input
    // unrecycled.
    if (!originalBitmap.sameAs(newEditBitmap)) {
        originalBitmap.recycle()
    }

    if (!maskBitmap.sameAs(newMaskBitmap)) {
        maskBitmap.recycle()
    }

    // Runs after both the success path and the crop-failure path.
    viewModel.stateFlow.update {
        it.copy(
            cutoutResult = null
        )
    }

}

/** The crop and save above as a coroutine block, for callers that launch it. */
class CropBitmapCoroutine(
    private val cropRect: Rect?,
    private val viewModel: CropImageViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.cropBitmap(cropRect, viewModel)
}
