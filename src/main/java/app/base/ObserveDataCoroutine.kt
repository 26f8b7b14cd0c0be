/*
 * Collects the view model's load state and drives dialogs: an error closes any open dialogs and
 * shows an error dialog with a retry action, idle closes them, and other states are ignored.
 */
package app.base

import androidx.lifecycle.RepeatOnLifecycleKt
import app.state.LoadState
import kotlinx.coroutines.launch

private suspend fun BaseActivity.observeData() = RepeatOnLifecycleKt.b(this) {
  launch {
    getViewModel().loadState.collect { state ->
      when (state) {
        is LoadState.Error -> {
          // Closing dialogs first keeps earlier ones from staying under the error dialog.
          dismissAllDialogs()
          showErrorDialog(state.titleRes, state.message, ErrorRetry(this@observeData, state))
        }

        LoadState.Idle -> {
          dismissAllDialogs()
        }

        else -> Unit
      }
    }
  }
}
