/*
 * Click handler for the fit option. It passes "FIT" to ResizeActivity.updateFillFitSelection and
 * logs an analytics event with an empty payload.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FitClickAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public FitClickAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // "FIT" is the literal that ResizePreviewView.setResizeType maps to FIT_CENTER; any other
        // string makes that method throw.
        this.activity.updateFillFitSelection("FIT");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESIZE_CLICK_FIT", new Bundle());
        return Unit.INSTANCE;
    }
}
