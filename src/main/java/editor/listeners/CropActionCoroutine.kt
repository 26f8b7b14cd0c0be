/*
 * Crops a bitmap for the remove-background editor and stores the resulting temp-file path in the
 * view model's tempPath. If there is no crop rectangle or no current path, the mask bitmap itself
 * is saved. Otherwise the image at currentPath is loaded and cropped with the mask. resetError
 * sets cutoutResult at the start, clearError resets it on each of the four returns, and maskBitmap
 * is recycled on every return, so callers must not reuse it afterwards.
 */
package editor.listeners

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun cropAction(viewModel: RemoveBackgroundViewModel, maskBitmap: Bitmap) {
    viewModel.resetError()

    val cropRect = viewModel.uiState.value.cropRect
    val imagePath = viewModel.currentPath
    val removeBackgroundRepository = viewModel.removeBackgroundRepository

    if (cropRect == null || imagePath == null) {
        //No crop
        val tempPath = removeBackgroundRepository.saveBitmapToTemp(maskBitmap, "")

        viewModel.tempPath.update { tempPath }

        maskBitmap.recycle()

        viewModel.clearError()

        return
    }

    val editingBitmap = removeBackgroundRepository.loadBitmap(imagePath)

    if (editingBitmap == null) {
        maskBitmap.recycle()

        viewModel.clearError()
        return
    }

    val croppedBitmap = removeBackgroundRepository.cropBitmap(editingBitmap, maskBitmap, cropRect)

    if (croppedBitmap == null) {
        editingBitmap.recycle()
        maskBitmap.recycle()

        viewModel.clearError()
        return
    }

    val path = removeBackgroundRepository.saveBitmapToTemp(croppedBitmap, "")

    viewModel.tempPath.update { path }

    croppedBitmap.recycle()
    editingBitmap.recycle()
    maskBitmap.recycle()

    viewModel.clearError()
}

/** cropAction as a coroutine block, for callers that launch it. */
class CropActionCoroutine(
    private val viewModel: RemoveBackgroundViewModel,
    private val maskBitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; cropAction runs directly in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = cropAction(viewModel, maskBitmap)
}
