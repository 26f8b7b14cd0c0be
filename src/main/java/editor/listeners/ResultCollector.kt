/*
 * Once a saved image URI appears in the main view model, hands it back as an OK result and
 * finishes the hosting activity.
 */
package editor.listeners

import android.app.Activity
import android.content.Intent
import app.base.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.resultCollector() {
    mainViewModel.savedImageUri.collectLatest { uri ->
        if (uri == null) return@collectLatest
        (activity as? BaseActivity)?.let {
            it.setResult(Activity.RESULT_OK, Intent().apply {
                data = uri
            })
            it.finish()
        }
    }
}
