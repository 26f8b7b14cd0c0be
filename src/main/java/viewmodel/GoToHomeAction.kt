/*
 * Opens HomeActivity, then finishes the calling activity so Back cannot return to it. It is open
 * so subclasses can reuse it.
 */
package viewmodel

import android.app.Activity
import android.content.Intent
import ixvelio.app.valvotec.screen.home.main.HomeActivity

open class GoToHomeAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
