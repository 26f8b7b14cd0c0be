package ixvelio.app.valvotec.screen.removebg.crop

import state.LoadState
import com.google.android.gms.internal.ads.is0
import app.flow2.BaseActivity

class CropImageErrorCollector(private val _fragment: CropImageFragment) {

    suspend fun collect() {
        is0.f(_fragment.getViewModel().errorFlow, ::handleError)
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
