/*
 * Implements one click listener whose behaviour is chosen by kind, with target holding the object
 * that branch needs. Kind 0 runs a Function1 and throttles the view, and kind 1 forwards to
 * AddTextController. Kind 2 opens a subscription-management URL read from shared preferences. Any
 * other kind logs an analytics event and opens the terms-of-service page from a SettingActivity.
 * target is cast inside each branch, so kind and target type must be paired correctly when the
 * handler is constructed.
 */
package app.prefs;


import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function1;

import premium.plan.PremiumPlanFragment;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.screen.editor.addtext.AddTextController;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Any value other than 0, 1 or 2 selects the settings branch, which casts target to
     * SettingActivity.
     */
    public final int kind;
    public final Object target;

    public ClickHandler (Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0: {
                Function1 action = (Function1) target;
                Intrinsics.checkNotNullParameter(action, "$action");
                // Blocks repeated clicks until the view is re-enabled after 300 ms.
                view.setClickable(false);
                action.invoke(view);
                // The re-enabling runnable is posted only after action returns, so if action
                // throws, the view stays unclickable.
                view.postDelayed(new ClickableAgainRunnable(view), 300L);

                break;
            }
            case 1: {
                AddTextController.handleClick((AddTextController) target, view);
                break;
            }
            case 2: {
                PremiumPlanFragment owner = (PremiumPlanFragment) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SharedPreferences preferences = IxveLioApplication.Companion.getAppContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
                String subscriptionURLConfig = preferences.getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                // A missing SUBSCRIPTION_MANAGEMENT_URL entry falls back to an empty string rather
                // than null, so Uri.parse always receives a non-null argument.
                String subscriptionURL = ((subscriptionURLConfig == null) ? "" : subscriptionURLConfig);
                Uri uri = Uri.parse(subscriptionURL);
                Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Unlike the settings branch, this launch has no try, so a failure propagates from
                // startActivity.
                owner.startActivity(localIntent);

                break;
            }
            default: {
                Context context = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_TERM", bundle);
                Uri url = Uri.parse(context.getString(R.string.terms_of_service_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                // Any exception from startActivity, such as ActivityNotFoundException, is
                // swallowed. By then the analytics event has already been logged.
                try {
                    context.startActivity(intent);
                } catch (Exception ignore) {}

                break;
            }
        }
    }
}
