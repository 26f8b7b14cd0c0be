package app.base

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.saveimage.SaveImageDialog
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import kotlinx.coroutines.launch

/**
 * Home button of the save dialog: closes the dialog (the given one, else the activity's), shows
 * the go-home interstitial and returns to the home screen, then runs onDone.
 */
class GoHomeCallback(
    private val dialog: SaveImageDialog?,
    private val onDone: (() -> Unit)?,
    private val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        (dialog ?: activity.saveImageDialog)?.dismissAllowingStateLoss()
        // Runs in the activity's lifecycle scope. If the activity is destroyed during the ad,
        // navigation and onDone never run.
        activity.lifecycleScope.launch {
            showGoHomeInterstitial()
            activity.startActivity(
                Intent(activity, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            activity.finish()
            onDone?.invoke()
        }
    }
}
