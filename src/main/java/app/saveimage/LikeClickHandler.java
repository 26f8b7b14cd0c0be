/*
 * Handles a tap on the happy option of the rating dialog: it logs an analytics event, opens the
 * app's store listing, sets the "submitted_rating" flag in the "snap_edit" preferences and
 * dismisses the dialog. Unlike the dislike path, here the flag is written only after the store
 * activity has been launched.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.IxveLioApplication;

public final class LikeClickHandler extends Lambda implements Function1 {
    public final RatingDialogFragment fragment;

    public LikeClickHandler(RatingDialogFragment ratingDialogFragment) {
        // This is the same arity-1 Lambda shape as the dislike handler, so both can be passed to
        // the same single-click helper.
        super(1);
        fragment = ratingDialogFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_LIKE", new Bundle());
        RatingDialogFragment ratingDialogFragment = this.fragment;
        // Falls back to the web store page when no market app can handle the link.
        try {
            ratingDialogFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ixvelio.app.valvotec")));
        } catch (ActivityNotFoundException ignore) {
            ratingDialogFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec")));
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the dismiss below does not wait on storage.
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
        ratingDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
