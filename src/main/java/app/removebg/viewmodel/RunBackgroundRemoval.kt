/*
 * Runs one removal. It scales the picked image to a size chosen by subscription tier, loads it and
 * shows it as an in-progress preview. It then uploads it with retries and hands the result to
 * onRemovalSucceeded or onRemovalFailed before clearing the preview.
 */
package app.removebg.viewmodel

import ixvelio.app.valvotec.util.AppUtils
import android.net.Uri
import app.valvotec.repository.RemoteConfigRepository
import app.valvotec.util.IsProUserSuspend
import app.network.utils.safeApiCallRetriable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.network.model.CustomResult

suspend fun runBackgroundRemoval(
    viewModel: RemovingBackgroundViewModel,
    uri: Uri,
) {
    val config = RemoteConfigRepository.removeBackgroundConfig.value
    val dimension =
        if (runBlocking(block = IsProUserSuspend())) config.premiumDimension else config.freeDimension
    val originFile = viewModel.bitmapHandler.createTempFile()
    viewModel.bitmapHandler.scaleUriTo(uri, dimension, originFile)
    // If the scaled copy cannot be loaded, error 1400 is sent and no upload happens.
    val bitmap = viewModel.bitmapHandler.loadBitmap(originFile.absolutePath)
        ?: return viewModel.sendEvent(1400, RemovingBackgroundViewModel.UiEvent.ErrorEvent)
    // False marks this as the original, so ScanPreviewUpdater shows the loading text.
    viewModel.previewState.updateAndGet { bitmap to false }
    val file = AppUtils.imagePart(originFile)
    when (val result = safeApiCallRetriable { viewModel.call.upload(file) }) {
        is CustomResult.Error -> {
            withContext(Dispatchers.Default) {
                onRemovalFailed(viewModel, result)
            }
        }

        is CustomResult.Success -> {
            withContext(Dispatchers.Default) {
                onRemovalSucceeded(
                    bitmap = bitmap,
                    uri = Uri.fromFile(originFile),
                    result = result.data,
                    viewModel = viewModel
                )
            }
        }
    }
    // Runs after either branch; ScanPreviewUpdater ignores null, so the last image stays on
    // screen.
    viewModel.previewState.updateAndGet { null }
}
