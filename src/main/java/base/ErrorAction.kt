package base

import android.app.Activity
import android.app.Dialog
import app.saveimage.DialogAction

/**
 * The single button of an error dialog after which the screen cannot go on: it closes the
 * screen.
 */
class ErrorAction(private val activity: Activity) : DialogAction {
    /**
     * The platform's OK string, so the label follows the device language.
     */
    override fun getLabel(): String = activity.getString(android.R.string.ok)

    /**
     * The dialog is dismissed before finish, so nothing is left open over the closing screen.
     */
    override fun onAction(dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
}
