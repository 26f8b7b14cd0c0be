package app.base

import android.app.Dialog
import app.saveimage.DialogAction

/**
 * Primary button of the error dialog: labelled by labelRes, it hands the dialog to the retry
 * callback when one is given.
 */
class ErrorRetryAction(
    activity: BaseActivity,
    labelRes: Int,
    private val retryCallback: ((Dialog?) -> Any?)?,
) : DialogAction {
    private val label: String = activity.getString(labelRes)

    override fun getLabel(): String = label

    override fun onAction(dialog: Dialog?) {
        // Never dismisses the dialog itself, so the dialog stays open unless the callback closes
        // it.
        retryCallback?.invoke(dialog)
    }
}
