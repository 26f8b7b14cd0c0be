/*
 * Collects the view model's error flow and, for each LoadState.Error, asks the hosting
 * BaseActivity to show an error dialog with a retry callback.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import state.LoadState
import app.base.BaseActivity

class CropImageErrorCollector(private val fragment: CropImageFragment) {

    suspend fun collect() {
        fragment.getViewModel().errorFlow.collect { handleError(it) }
    }

    private fun handleError(errorState: LoadState) {
        if (errorState is LoadState.Error) {
            // If the activity is absent or is not a BaseActivity, the error is dropped.
            val activity = fragment.activity as? BaseActivity
            activity?.showErrorDialog(errorState.messageId, errorState.details, CropErrorRetryCallback(fragment, errorState))
        }
    }
}
