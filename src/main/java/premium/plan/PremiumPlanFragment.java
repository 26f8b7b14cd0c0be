/*
 * The layout is built in code rather than inflated: a centred vertical column with the title, the
 * feature text, a button to the plan screen and a close button. onCreateDialog supplies the window
 * as a PremiumPlanDialog tied to this fragment, and onCreateView fills it. viewModelLazy is
 * resolved through Koin only when first read.
 */
package premium.plan;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.koin.java.KoinJavaComponent;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.SnackPermissionPickerPlanCutoutClickListener;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

/**
 * The premium offer as a full-screen dialog over another screen: opens the plan screen, or closes.
 * Back closes the hosting activity.
 */
public final class PremiumPlanFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;
    public static final int FLAGS = 0;

    /** The view model of the plan screen this dialog opens, for the restore click it shares with it. */
    public final kotlin.Lazy<PremiumPlanViewModel> viewModelLazy = KoinJavaComponent.inject(PremiumPlanViewModel.class);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with requireContext, which throws if the fragment is not attached to a context.
        return new PremiumPlanDialog(this, requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = getResources().getDimensionPixelSize(R.dimen.space_medium);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        title.setText(R.string.premium_plan_title);
        root.addView(title);
        TextView features = new TextView(requireContext());
        features.setText(R.string.premium_plan_features);
        root.addView(features);
        Button plans = new Button(requireContext());
        plans.setText(R.string.home_go_premium);
        plans.setOnClickListener(v -> {
            // The tag "premium_plan_dialog" goes into the intent with the context. The dialog then
            // dismisses itself, so it is gone when the user comes back from the plan screen.
            startActivity(PremiumPlanActivity.PremiumPlanLauncher.createIntent(requireContext(), "premium_plan_dialog"));
            dismiss();
        });
        root.addView(plans);
        Button close = new Button(requireContext());
        close.setText(R.string.premium_plan_dialog_close);
        // Unlike the plans button, the close action is a separate listener class, built with this
        // fragment and the value 3.
        close.setOnClickListener(new SnackPermissionPickerPlanCutoutClickListener(this, 3));
        root.addView(close);
        return root;
    }
}
