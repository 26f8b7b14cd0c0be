/*
 * Receives a ratio chosen in the list, applies it to the crop view, then logs an analytics event
 * that records the choice as "x:y", "free" or "org".
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import androidx.core.os.BundleKt;


import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


public final class RatioClickListener implements RatioEpoxyController.Callbacks {
    public final CropImageFragment fragment;

    public RatioClickListener(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatioSelected(Ratio ratio) {
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        fragment.applyRatio(ratio);
        String content;
        if (ratio instanceof Ratio.FixedRatio) {
            Ratio.FixedRatio fixedRatio = (Ratio.FixedRatio) ratio;
            // For example, FixedRatio(16, 9) is logged as "16:9".
            content = fixedRatio.x + ":" + fixedRatio.y;
        } else if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.INSTANCE)) {
            content = "free";
        } else {
            if (!Intrinsics.areEqual(ratio, Ratio.OriginalRatio.INSTANCE)) {
                // Any Ratio outside the three known kinds throws here, after applyRatio has
                // already run and before the event is logged.
                throw new NoWhenBranchMatchedException();
            }

            content = "org";
        }

        Bundle bundle = BundleKt.bundleOf(new Pair("ratio", content));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("CROP_IMAGE_CLICK_RATIO", bundle);

    }
}
