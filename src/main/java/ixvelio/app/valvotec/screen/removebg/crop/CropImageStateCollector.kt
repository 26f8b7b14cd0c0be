/*
 * Collects the crop view model's state flow; for each state it updates the ratio choices, shows or
 * hides loading, and returns the result once both bitmaps exist.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import state.CutoutResult

class CropImageStateCollector(private val fragment: CropImageFragment) {

    suspend fun collect() {
        fragment.getViewModel().stateFlow.collect { state ->
            fragment.ratioController.value.setRatios(state.ratios)

            val loading = state.cutoutResult as? CutoutResult.Processing
            if (loading != null) {
                // a zero message id means no message
                val messageId = loading.messageRes.takeIf { it != 0 }
                // The job waits until the view lifecycle is resumed.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed(ShowLoadingJob(messageId, fragment, null) as suspend CoroutineScope.() -> Unit)
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed(HideLoadingJob(fragment, null) as suspend CoroutineScope.() -> Unit)
            }

            val originalBitmap = state.originalBitmap
            val removedBitmap = state.maskBitmap
            // Both bitmaps must be present before the result is shared and this screen is left.
            if (originalBitmap != null && removedBitmap != null) {
                val sharedViewModel = fragment.sharedViewModel.value
                sharedViewModel.updateBitmapState(
                    originalBitmap,
                    state.croppedBitmapPath ?: "",
                    removedBitmap,
                    state.croppedMaskPath ?: "",
                    state.cropRect,
                    showDone = true
                )
                // The pop runs after the shared state is updated, so the previous screen sees the
                // new bitmaps.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
