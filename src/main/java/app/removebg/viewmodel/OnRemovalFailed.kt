/*
 * Waits one second, then reports the failed upload's error code to the view model as an
 * ErrorEvent.
 */
package app.removebg.viewmodel

import kotlinx.coroutines.delay
import ixvelio.app.valvotec.network.model.CustomResult

suspend fun onRemovalFailed(
    viewModel: RemovingBackgroundViewModel,
    result: CustomResult.Error
) {
    delay(1000)
    viewModel.sendEvent(
        result.errorCode,
        RemovingBackgroundViewModel.UiEvent.ErrorEvent
    )
}
