/*
 * Same as observeError but collects editorViewModel's errorFlow, so a newer value cancels a
 * handler still running.
 */
package editor.listeners

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun observeErrorState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.errorFlow.collectLatest {
        fragment.handleError(it)
    }
}
