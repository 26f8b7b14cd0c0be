package app.removebg.viewmodel

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.google.android.gms.internal.ads.av0
import com.google.android.gms.internal.ads.cp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet
import ixvelio.app.valvotec.network.model.RmbgResponse

suspend fun onSuccessContinuation(
    bitmap: Bitmap,
    uri: Uri,
    result: RmbgResponse,
    viewModel: RemovingBackgroundViewModel
) {
    // No output image means nothing to build, so no state or event is emitted.
    val base64Image = result.outputImage ?: return
    val mask = av0.m(viewModel.context, base64Image)
    val previewResult = viewModel.processAndSave(bitmap, mask)
    // Shows the cut-out in the preview as a result before the remaining files are written.
    val previewUri = previewResult?.let { (resultBitmap, uri) ->
        viewModel.previewState.updateAndGet { resultBitmap to true }
        uri
    }
    val maskUri = viewModel.bitmapHandler.saveBitmap(
        mask,
        Bitmap.CompressFormat.PNG
    )
    val box = result.box
    val bouncingUri = viewModel.processWithMask(bitmap, mask, box)

    val originalBounds = Rect(0, 0, bitmap.width, bitmap.height)
    // Any failed save ends the run with error 1400 instead of a partial ObjectData.
    if (previewUri == null || maskUri == null || bouncingUri == null) {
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
            bouncingUri,
            result.obj,
            originalBounds,
            cp.g(result.box) ?: originalBounds
        )
    }
}
