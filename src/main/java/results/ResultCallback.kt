package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.removebg.viewmodel.ObjectData
import android.content.Intent
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity

/**
 * Result of background removal started from home. A template that waited for an image
 * opens with the cut-out in its layers; without one, the cut-out goes on to the template choice.
 */
class ResultCallback(private val activity: HomeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or data-less results are ignored, and a waiting template stays waiting.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.getParcelableExtra<ObjectData>("data") ?: return
        val template = activity.pendingTemplate
        if (template != null) {
            // Cleared before opening, so a later result does not reuse the same template.
            activity.pendingTemplate = null
            activity.openTemplate(template.copy(concepts = activity.resolveLayers(data, template)))
        } else {
            activity.startActivity(Intent(activity, HomeTemplateActivity::class.java).putExtra("data", data))
        }
    }
}
