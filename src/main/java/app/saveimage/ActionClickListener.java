/*
 * Routes a click to one of several actions picked by kind, with target cast to the matching owner.
 * Kind 0 logs a standard-tier tap from an EnhanceDownloadDialog, notifies its gate listener and
 * dismisses it. Kind 1 starts SettingActivity from a SettingActivity, and any other kind opens the
 * premium plan screen from settings.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * kind and target must agree: kind 0 needs an EnhanceDownloadDialog and every other kind a
     * SettingActivity, or the cast in onClick throws ClassCastException; a null target fails the
     * not-null check instead.
     */
    public ActionClickListener(Object target, int kind) {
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
                // tier and service_mode are copied in after session_id; no key repeats, so putAll
                // overwrites nothing.
                params.putAll(BundleKt.bundleOf(
                        new Pair<String, Object>("tier", "standard"),
                        new Pair<String, Object>("service_mode", serviceMode)
                ));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", params);
                EnhanceDownloadDialog.PremiumGateListener listener = dialog.premiumGateListener;
                // With no listener set, the tap is still logged and the dialog is still dismissed.
                if (listener != null) {
                    listener.onStandardSelected();
                }
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where dismiss would throw.
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                SettingActivity owner = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Intent intent = new Intent(owner, SettingActivity.class);
                owner.startActivity(intent);
                break;
            }
            default: {
                Context context = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(context, "this$0");

                Intent intent = new Intent(context, PremiumPlanActivity.class);
                // The source extra tells the premium screen that this launch came from the
                // settings banner.
                intent.putExtra("source", "setting_premium_banner");
                context.startActivity(intent);
                break;
            }
        }
    }
}
