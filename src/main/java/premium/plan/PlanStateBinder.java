/*
 * Updates the premium plan screen when a subscription state arrives. It maps the plan to an
 * ordinal: ordinal 1 shows the purchased group with the subscription title, next billing date and
 * a manage-subscription listener. Any other ordinal shows the not-purchased group and turns the
 * action text into a restore-purchase button. Every step reads planFragment.binding again, and the
 * lambda returns Unit.
 */
package premium.plan;

import android.content.Context;
import android.view.View;

import saveimage.RestoreClickListener;

import subscription.ManageSubscriptionClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.IxveLioApplication;

import mapping.StateTypeMapper;

import databinding.PremiumPlanBinding;

/**
 * Kotlin's Lambda base with arity 1 lets this object be passed where a one-argument callback is
 * expected. invoke gets an untyped argument and casts it.
 */
public final class PlanStateBinder extends Lambda implements Function1 {

    public final PremiumPlanFragment planFragment;

    public PlanStateBinder(PremiumPlanFragment planFragment) {
        super(1);
        this.planFragment = planFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Subscription argument throws ClassCastException here, and a null one fails when
        // plan is read.
        PremiumPlanViewModel.Subscription subscription = (PremiumPlanViewModel.Subscription) obj;
        // ordinal 1 is the purchased state, everything else shows the not-purchased layout
        switch (StateTypeMapper.ordinal(subscription.plan)) {
            case 1: {
                // Each read of planFragment.binding throws UninitializedPropertyAccessException
                // while it is still null, so this must only be invoked once the fragment has set
                // its binding.
                PremiumPlanBinding premiumPlanBinding = planFragment.binding;
                if (premiumPlanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = premiumPlanBinding.groupNotPurchased;
                Intrinsics.checkNotNullExpressionValue(view, "binding.groupNotPurchased");
                // The not-purchased and purchased groups are toggled as a pair so only one shows;
                // the default branch sets the opposite pair.
                view.setVisibility(View.GONE);
                PremiumPlanBinding premiumPlanBinding2 = planFragment.binding;
                if (premiumPlanBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = premiumPlanBinding2.groupPurchased;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.groupPurchased");
                view2.setVisibility(View.VISIBLE);
                PremiumPlanBinding premiumPlanBinding3 = planFragment.binding;
                if (premiumPlanBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Lifetime purchases show a fixed title. Otherwise subscription.type is formatted
                // into the current-subscription string.
                premiumPlanBinding3.tvSubscriptionInfo.setText(subscription.isLifetime ? planFragment.getString(R.string.premium_plan_lifetime_title) : planFragment.getString(R.string.premium_plan_current_subscription, subscription.type));
                PremiumPlanBinding premiumPlanBinding4 = planFragment.binding;
                if (premiumPlanBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = premiumPlanBinding4.tvSubscriptionAction;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.tvSubscriptionAction");
                // The action view is hidden in this state, yet it still gets a manage-subscription
                // listener at the end of this branch.
                view3.setVisibility(View.GONE);
                PremiumPlanBinding premiumPlanBinding5 = planFragment.binding;
                if (premiumPlanBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IxveLioApplication application = IxveLioApplication.Companion.getInstance();
                // The stored value is read as epoch milliseconds, the unit Date(long) expects. A
                // missing key gives 0, so the epoch itself is shown as the billing date.
                long expiredAt = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong("SUBSCRIPTION_EXPIRED_AT", 0L);
                // The pattern gives a short month name, a two-digit day and a four-digit year, in
                // the default locale and time zone.
                String format = new SimpleDateFormat("MMM dd, yyyy").format(new Date(expiredAt));
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(format).format(Date(this))");
                premiumPlanBinding5.tvNextBillingDate.setText(planFragment.getString(R.string.premium_plan_next_billing_date, format));
                PremiumPlanBinding premiumPlanBinding6 = planFragment.binding;
                if (premiumPlanBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = premiumPlanBinding6.tvDivider;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.tvDivider");
                view4.setVisibility(View.GONE);
                PremiumPlanBinding premiumPlanBinding7 = planFragment.binding;
                if (premiumPlanBinding7 != null) {
                    // setOnClickListener replaces any restore listener that the other branch set
                    // on this same view.
                    premiumPlanBinding7.tvSubscriptionAction.setOnClickListener(new ManageSubscriptionClickListener(planFragment, 2));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                PremiumPlanBinding premiumPlanBinding8 = planFragment.binding;
                if (premiumPlanBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = premiumPlanBinding8.groupNotPurchased;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.groupNotPurchased");
                view5.setVisibility(View.VISIBLE);
                PremiumPlanBinding premiumPlanBinding9 = planFragment.binding;
                if (premiumPlanBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view6 = premiumPlanBinding9.groupPurchased;
                Intrinsics.checkNotNullExpressionValue(view6, "binding.groupPurchased");
                view6.setVisibility(View.GONE);
                PremiumPlanBinding premiumPlanBinding10 = planFragment.binding;
                if (premiumPlanBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This branch sets only the action's text and listener, not its visibility.
                // tvNextBillingDate and tvDivider are left as they were.
                premiumPlanBinding10.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
                PremiumPlanBinding premiumPlanBinding11 = planFragment.binding;
                if (premiumPlanBinding11 != null) {
                    // Replaces the manage-subscription listener from the purchased branch, so a
                    // tap follows the state shown most recently.
                    premiumPlanBinding11.tvSubscriptionAction.setOnClickListener(new RestoreClickListener(planFragment, 2));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
