package app.base

import android.app.Dialog
import app.saveimage.DialogAction

/**
 * Secondary button of the error dialog; the dialog is already closed when it runs, so it only
 * gives the label (empty for a timeout, which hides the button).
 */
class ErrorCloseAction(activity: BaseActivity, labelRes: Int) : DialogAction {
    /**
     * The label is read once, at construction, from the activity's resources.
     */
    private val label: String = activity.getString(labelRes)

    override fun getLabel(): String = label

    /**
     * dialog may be null; then nothing is closed.
     */
    override fun onAction(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
