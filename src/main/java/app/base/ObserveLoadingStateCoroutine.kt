/*
 * Collects the view model's cutout result and mirrors it in a loading dialog: loading shows it
 * with an empty message, a message state shows the resolved string, and done dismisses it.
 */
package app.base

import androidx.lifecycle.RepeatOnLifecycleKt
import app.state.CutoutResult
import kotlinx.coroutines.launch

private suspend fun BaseActivity.observeLoadingState() = RepeatOnLifecycleKt.b(this) {
  launch {
    getViewModel().cutoutResult.collect { state ->
      when (state) {
        is CutoutResult.Loading -> showLoadingDialogIfStarted(
          message = ""
        )

        CutoutResult.Done -> {
          // The dialog may be null, for example when done arrives before any loading state, and
          // then nothing is dismissed.
          loadingDialog?.dismiss()
        }

        is CutoutResult.Message -> showLoadingDialogIfStarted(
          message = getString(state.messageRes)
        )

        else -> {}
      }
    }
  }
}
