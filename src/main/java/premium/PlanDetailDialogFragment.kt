package premium

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import billing.Product
import format.PeriodFormatter
import ixvelio.app.valvotec.R

/**
 * Explains a plan's free trial: how long it lasts and what is charged when it ends.
 */
class PlanDetailDialogFragment(private val product: Product? = null) : DialogFragment() {

    /**
     * The close button needs no listener, because AlertDialog dismisses itself on a button click.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.premium_plan_dialog_close, null)
        // A dialog recreated by the system has lost its plan, so it closes at once.
        val product = product ?: return builder.create().also { dismissAllowingStateLoss() }
        val trial = PeriodFormatter.format(product.getFreeTrialPeriod(), resources)
        val period = PeriodFormatter.format(product.getPeriod(), resources)
        // The message takes the trial length, the original price and the billing period, in that
        // order.
        return builder
            .setTitle(product.getName())
            .setMessage(getString(R.string.premium_plan_detail_message, trial, product.getOriginalPrice(), period))
            .create()
    }
}
