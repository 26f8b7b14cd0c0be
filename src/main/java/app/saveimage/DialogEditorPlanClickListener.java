/*
 * Click listener shared by three screens, where kind picks both the target's type and the action.
 * Kind 0 closes a common dialog and runs its positive action, and kind 1 resets the layer editor's
 * preview. Any other kind opens the terms and policy page from the premium plan screen.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DialogEditorPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogEditorPlanClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // target must match kind, or the cast throws ClassCastException.
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) target;
                Intrinsics.checkNotNullParameter(commonDialogFragment, "this$0");
                // The dialog is dismissed before the action runs, and getDialog is read after that
                // call.
                commonDialogFragment.dismiss();
                DialogAction dialogAction = commonDialogFragment.positiveAction;
                if (dialogAction != null) {
                    dialogAction.onAction(commonDialogFragment.getDialog());
                    return;
                }
                return;
            case 1:
                LayerEditorActivity layerEditorActivity = (LayerEditorActivity) target;
                Intrinsics.checkNotNullParameter(layerEditorActivity, "this$0");
                layerEditorActivity.resetPreview();
                return;
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle before the browser opens, so it counts
                // taps even when opening fails.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(premiumPlanActivity.getString(R.string.terms_and_policy_url)));
                try {
                    premiumPlanActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
        }
    }
}
