package ixvelio.app.valvotec.screen.premium

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.R
import timber.log.Timber

/**
 * Lets the user open the terms of service or the privacy policy in the browser.
 */
class TermsPolicyDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Indexed by the tapped position which, so links[i] must belong to titles[i]; both arrays
        // must keep the same order and length.
        val links = arrayOf(R.string.terms_of_service_url, R.string.terms_and_policy_url)
        val titles = arrayOf(getString(R.string.premium_plan_terms_of_service), getString(R.string.premium_plan_privacy_policy))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.premium_plan_terms_and_policy)
            .setItems(titles) { _, which ->
                Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", Bundle())
                // No browser to handle the link is logged rather than crashing the screen.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(links[which]))))
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
            .setNegativeButton(R.string.premium_plan_dialog_close, null)
            .create()
    }
}
