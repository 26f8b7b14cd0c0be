package app.base

import android.app.Dialog
import app.saveimage.DialogAction
import ixvelio.app.valvotec.R

/**
 * Secondary button of the update-available dialog: leaves the update for later.
 */
class LaterAction(private val activity: BaseActivity) : DialogAction {
    override fun getLabel(): String = activity.getString(R.string.common_later)

    override fun onAction(dialog: Dialog?) {
        // Only closes the dialog. A null dialog makes the button do nothing.
        dialog?.dismiss()
    }
}
