/*
 * Handles a restore-purchase tap on the premium plan fragment. It logs
 * PREMIUM_PLAN_CLICK_RESTORE_PURCHASE with an empty bundle, then asks the fragment's view model to
 * query existing purchases.
 */
package premium.plan;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RestorePurchaseClickListener implements View.OnClickListener {

    public final PremiumPlanFragment planFragment;

    public RestorePurchaseClickListener(PremiumPlanFragment planFragment) {
        this.planFragment = planFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumPlanFragment fragment = planFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);

        // The event is logged before this lookup, so it is recorded even if getting the view model
        // or the query fails.
        PremiumPlanViewModel viewModel = (PremiumPlanViewModel) fragment.viewModelLazy.getValue();

        viewModel.queryPurchased();
    }
}
