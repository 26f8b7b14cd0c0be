package app.base

import android.content.Intent
import app.saveimage.SaveImageDialog
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.screen.home.main.HomeActivity

/**
 * New-image button of the save dialog: closes the dialog (the given one, else the activity's) and
 * goes back to the home screen with KEY_SHOULD_PICK_IMAGE, which opens the picker for the next
 * image, then runs onDone. The saved result stays in the gallery.
 */
class NewImageCallback(
    private val dialog: SaveImageDialog?,
    private val onDone: (() -> Unit)?,
    private val activity: BaseActivity,
    val result: SaveImageResult?,
) : () -> Unit {
    override fun invoke() {
        (dialog ?: activity.saveImageDialog)?.dismissAllowingStateLoss()
        // Unlike the home button, this shows no interstitial and navigates at once, outside any
        // coroutine.
        activity.startActivity(
            Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("KEY_SHOULD_PICK_IMAGE", true)
        )
        // Finished after starting home, so this screen is not left in the stack.
        activity.finish()
        onDone?.invoke()
    }
}
