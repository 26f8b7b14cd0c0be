/*
 * Loads the source image, sends it for background removal, and writes each stage into the view
 * model's editor state. The coroutine first marks the state as processing. It then stores the
 * loaded source bitmap and its path, so they are in the state before the network call finishes.
 * The returned base64 image is decoded, cached through the repository and stored as the mask. Each
 * handled outcome of the call clears the status again.
 */
package app.removebg

import ixvelio.app.valvotec.util.AppUtils
import androidx.lifecycle.viewModelScope
import app.removebg.RemoveBackgroundSharedViewModel.ViewEvent
import state.CutoutResult
import app.network.utils.safeApiCallRetriable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.network.model.CustomResult
import java.io.File

fun RemoveBackgroundSharedViewModel.loadData() {
    viewModelScope.launch {
        editorState.update {
            it.copy(status = CutoutResult.Processing(R.string.popup_loading_processing_remove_background))
        }
        val imagePath = imageUri?.path.orEmpty()
        val bitmap = bitmapHandler.loadBitmap(imagePath)
        editorState.update {
            it.copy(
                imagePath = imagePath,
                bitmap = bitmap,
                bitmapPath = imagePath,
            )
        }
        // Upload part carrying the source image file
        val imagePart =
            AppUtils.imagePart(File(imagePath))
        when (
            val result =
                safeApiCallRetriable { call.removeBackground(imagePart) }
        ) {
            is CustomResult.Success -> {
                // A success without an output image is shown as an error.
                val outputImage = result.data.outputImage ?: run {
                    editorState.update { it.copy(status = null) }
                    sendEvent(1400, ViewEvent.ErrorDismissed)
                    return@launch
                }
                val bitmap = AppUtils.decodeBase64Bitmap(outputImage)
                // The one cached path is kept as both savedPath and maskBitmapPath.
                val path = removeBackgroundRepository.cacheBitmap(bitmap = bitmap)
                editorState.update {
                    it.copy(
                        savedPath = path,
                        maskBitmap = bitmap,
                        maskBitmapPath = path,
                        status = null
                    )
                }
            }

            is CustomResult.Error -> {
                // A failed call clears the processing status and emits ErrorDismissed, the same as
                // a success with no output image.
                editorState.update { it.copy(status = null) }
                sendEvent(1400, ViewEvent.ErrorDismissed)
            }
        }
    }
}
