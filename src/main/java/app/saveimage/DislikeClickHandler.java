/*
 * Handles a tap on the sad option of the rating dialog: it logs an analytics event, records in the
 * "snap_edit" preferences that a rating was submitted, opens a feedback mail through AppUtils and
 * closes the dialog.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.valvotec.util.AppUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.IxveLioApplication;

public final class DislikeClickHandler extends Lambda implements Function1 {
    public final RatingDialogFragment fragment;

    public DislikeClickHandler(RatingDialogFragment ratingDialogFragment) {
        // Arity 1 matches the single clicked view that invoke receives.
        super(1);
        fragment = ratingDialogFragment;
    }

    @Override
    public final Object invoke(Object view) {
        // Fails on a null view before any event is logged or any preference is written.
        Intrinsics.checkNotNullParameter((View) view, "it");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_DISLIKE", new Bundle());
        RatingDialogFragment ratingDialogFragment = this.fragment;
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
        // Rating is marked as submitted, then a feedback e-mail is composed instead of a store review.
        Context context = ratingDialogFragment.requireContext();
        // The subject string resource is formatted with the literal version text as its only
        // argument.
        String subject = ratingDialogFragment.getString(R.string.rating_email_subject, "1.3.2");
        Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
        AppUtils.sendFeedbackMail(context, subject);
        // Dismissing comes last because requireContext and getString above both need the fragment
        // still attached.
        ratingDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
