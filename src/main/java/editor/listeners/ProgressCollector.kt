/*
 * Toggles the loading indicator from the main view model's cutout result: any non-null value shows
 * it, and null hides it.
 */
package editor.listeners

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.progressCollector() {
    mainViewModel.cutoutResult.collectLatest {
        it?.let { progress ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Launched separately so that collectLatest cancelling this block on a newer value
                // does not cancel the indicator call.
                showLoadingCoroutine(null)
            }
        } ?: viewLifecycleOwner.lifecycleScope.launch {
            hideLoadingCoroutine()
        }
    }
}
