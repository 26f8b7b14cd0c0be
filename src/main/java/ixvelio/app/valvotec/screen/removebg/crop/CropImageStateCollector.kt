package ixvelio.app.valvotec.screen.removebg.crop

import androidx.lifecycle.x_2
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import state.CutoutResult

class CropImageStateCollector(
    private val scope: CoroutineScope,
    private val _fragment: CropImageFragment
) {

    /**
     * Runs on each state, so ratios and the loading overlay always follow the newest state.
     */
    suspend fun collect() {
        _fragment.getViewModel().stateFlow.collect { state ->
            _fragment.ratioController.value.setRatios(state.ratios)

            val loading = state.cutoutResult as? CutoutResult.Processing
            if (loading != null) {
                // a zero message id means no message
                val messageId = loading.messageRes.takeIf { it != 0 }
                x_2.q(_fragment.viewLifecycleOwner).i(ShowLoadingJob(messageId, _fragment, null) as suspend CoroutineScope.() -> Unit)
            } else {
                x_2.q(_fragment.viewLifecycleOwner).i(HideLoadingJob(_fragment, null) as suspend CoroutineScope.() -> Unit)
            }

            val originalBitmap = state.originalBitmap
            val removedBitmap = state.maskBitmap
            // Results are passed on only when both bitmaps exist; missing file names become empty
            // strings.
            if (originalBitmap != null && removedBitmap != null) {
                val sharedViewModel = _fragment.sharedViewModel.value
                sharedViewModel.updateBitmapState(
                    originalBitmap,
                    state.lastPath ?: "",
                    removedBitmap,
                    state.croppedMaskPath ?: "",
                    state.cropRect,
                    showDone = true
                )
                // Navigates away once the result is handed to the shared view model.
                NavHostFragment.findNavController(_fragment).popBackStack()
            }
        }
    }
}
