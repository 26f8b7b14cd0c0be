package ixvelio.app.valvotec.screen.removebg.crop

import state.LoadState
import app.flow2.BaseActivity

class CropImageErrorCollector(private val _fragment: CropImageFragment) {

    suspend fun collect() {
        _fragment.getViewModel().errorFlow.collect { handleError(it) }
    }

    private fun handleError(errorState: LoadState) {
        // Only dialog errors are shown; other error states are dropped here.
        if (errorState is LoadState.Error) {
            // Nothing is shown if the fragment is not hosted by a BaseActivity.
            val activity = _fragment.activity as? BaseActivity
            activity?.showErrorDialog(errorState.messageId, errorState.details, CropResultHandler(_fragment, errorState))
        }
    }
}
