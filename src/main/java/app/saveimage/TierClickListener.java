/*
 * Dispatches a click by kind to an action on the target it was built with. Kind 0 logs a pro-tier
 * tap from an EnhanceDownloadDialog, tells its gate listener and dismisses it. Kind 1 only checks
 * a HomeActivity target for null. Kind 2 logs and starts a subscription for the product selected
 * in the premium plan adapter. Any other kind logs a rate tap and shows a new rating dialog over a
 * SettingActivity.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import billing.Product;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import premium.plan.SubscriptionAdapter;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class TierClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The target's class must match kind (EnhanceDownloadDialog, HomeActivity,
     * PremiumPlanActivity, or SettingActivity for the rest), or the cast in onClick throws
     * ClassCastException.
     */
    public TierClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EnhanceDownloadDialog dialog = (EnhanceDownloadDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                String serviceMode = dialog.getServiceMode();
                Bundle params = new Bundle();
                params.putString("session_id", "");
                // This uses the same event name as the standard-tier tap; only the tier value
                // "pro" tells the two apart.
                params.putAll(BundleKt.bundleOf(
                        new Pair<String, Object>("tier", "pro"),
                        new Pair<String, Object>("service_mode", serviceMode)
                ));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", params);
                EnhanceDownloadDialog.PremiumGateListener listener = dialog.premiumGateListener;
                if (listener != null) {
                    // With no listener, the tap is only logged before the dialog is dismissed.
                    listener.onProSelected();
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                break;
            }
            case 2: {
                PremiumPlanActivity activity = (PremiumPlanActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                SubscriptionAdapter adapter = activity.adapter;
                if (adapter == null) {
                    // adapter is a late-initialized property, and reading it unset throws
                    // UninitializedPropertyAccessException, so the throw null line is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Product product = adapter.selectedProduct;
                // With no plan selected, the click does nothing: no event is logged and no
                // subscription starts.
                if (product == null) {
                    break;
                }
                String productId = product.productId();
                Bundle params = new Bundle();
                params.putAll(BundleKt.bundleOf(
                        new Pair<String, Object>("product_id", productId)
                ));
                // The event carries only product_id and is logged before subscribe starts, so it
                // records attempts rather than completed purchases.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", params);
                activity.getViewModel().subscribe(
                        activity,
                        product
                );
                break;
            }
            default: {
                SettingActivity host = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(host, "this$0");

                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_RATE", params);

                // Each click creates and shows a new dialog instance under the tag
                // "RatingDialogFragment".
                RatingDialogFragment rateDialog = new RatingDialogFragment();
                rateDialog.show(host.getSupportFragmentManager(), "RatingDialogFragment");
                break;
            }
        }
    }
}
