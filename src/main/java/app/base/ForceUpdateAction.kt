package app.base

import android.app.Dialog
import app.saveimage.DialogAction
import ixvelio.app.valvotec.R

/**
 * The only button of the force-update dialog: opens the store page and closes the app, which
 * cannot be used until it is updated.
 */
class ForceUpdateAction(private val activity: BaseActivity, private val url: String?) : DialogAction {
    /**
     * The label is read from resources on each call.
     */
    override fun getLabel(): String = activity.getString(R.string.common_update)

    override fun onAction(dialog: Dialog?) {
        activity.openStorePage(url)
        // finishAffinity closes this activity and every activity below it in the same task.
        activity.finishAffinity()
    }
}
