package premium.plan;

import android.app.Dialog;
import android.content.Context;

import ixvelio.app.valvotec.R;

/**
 * Full-screen dialog for the plan screen; back closes the whole hosting activity, not just the
 * dialog.
 */
public final class PremiumPlanDialog extends Dialog {

    public final PremiumPlanFragment planFragment;

    public PremiumPlanDialog(PremiumPlanFragment planFragment, Context context) {
        super(context, R.style.Theme_IxveLio_TransparentStatusBar);
        this.planFragment = planFragment;
    }

    @Override
    public final void onBackPressed() {
        // requireActivity() is the host activity; it throws if the fragment is detached.
        this.planFragment.requireActivity().finish();
    }
}
