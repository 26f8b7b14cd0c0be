/*
 * Passes each mainViewModel errorFlow value to handleError; collectLatest cancels an unfinished
 * handler when a newer value arrives.
 */
package editor.listeners

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun observeError(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.mainViewModel.errorFlow.collectLatest {
        fragment.handleError(it)
    }
}
