/*
 * Consumes each non-null error message from the main view model by resetting it to null, without
 * displaying the text.
 */
package editor.listeners

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.errorCollector() {
    mainViewModel.errorText.collectLatest {
        it?.let {
            mainViewModel.errorText.value = null
        }
    }
}
