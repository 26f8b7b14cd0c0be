/*
 * Turns a successful removal response into saved files. It decodes the returned mask, saves a
 * composited preview, the mask and a box-cropped image, then publishes all of them together as
 * ObjectData. If any save fails, it sends error 1400 instead.
 */
package app.removebg.viewmodel

import ixvelio.app.valvotec.util.AppUtils
import ixvelio.app.valvotec.util.Dimens
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet
import ixvelio.app.valvotec.network.model.RmbgResponse

suspend fun onRemovalSucceeded(
    bitmap: Bitmap,
    uri: Uri,
    result: RmbgResponse,
    viewModel: RemovingBackgroundViewModel
) {
    // A response without an output image ends here, and no event is sent.
    val base64Image = result.outputImage ?: return
    val mask = AppUtils.decodeBase64Bitmap(base64Image)
    val previewResult = viewModel.processAndSave(bitmap, mask)
    // The composited bitmap is pushed with true, so the preview shows it as the finished result.
    val previewUri = previewResult?.let { (resultBitmap, uri) ->
        viewModel.previewState.updateAndGet { resultBitmap to true }
        uri
    }
    val maskUri = viewModel.bitmapHandler.saveBitmap(
        mask,
        Bitmap.CompressFormat.PNG
    )
    val box = result.box
    val croppedUri = viewModel.processWithMask(bitmap, mask, box)

    val originalBounds = Rect(0, 0, bitmap.width, bitmap.height)
    // All three files must exist before ObjectData can be built.
    if (previewUri == null || maskUri == null || croppedUri == null) {
        viewModel.sendEvent(
            errorCode = 1400,
            event = RemovingBackgroundViewModel.UiEvent.ErrorEvent
        )
        return
    }
    delay(1000)
    viewModel._uiState.updateAndGet {
        ObjectData(
            uri,
            maskUri,
            previewUri,
            croppedUri,
            result.label,
            originalBounds,
            Dimens.toRect(result.box) ?: originalBounds
        )
    }
}
