package dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.valvotec.R
import timber.log.Timber

/**
 * Asks for feedback and opens an e-mail to the team with the app version in its subject.
 */
class FeedbackDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.premium_plan_feedback)
            .setMessage(R.string.feedback_dialog_message)
            .setPositiveButton(R.string.feedback_dialog_send) { _, _ ->
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.rating_email_subject, "1.3.2"))
                // Without an e-mail app the click is logged and nothing else happens.
                try {
                    startActivity(intent)
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
            .setNegativeButton(R.string.premium_plan_dialog_close, null)
            .create()
}
