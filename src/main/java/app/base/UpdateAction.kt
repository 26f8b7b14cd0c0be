package app.base

import android.app.Dialog
import app.saveimage.DialogAction
import ixvelio.app.valvotec.R

/**
 * Primary button of the update-available dialog: opens the store page.
 */
class UpdateAction(private val activity: BaseActivity, private val url: String?) : DialogAction {
    override fun getLabel(): String = activity.getString(R.string.common_update)

    /**
     * A null or blank url opens this app's own store page.
     */
    override fun onAction(dialog: Dialog?) {
        activity.openStorePage(url)
    }
}
