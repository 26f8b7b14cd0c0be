/*
 * Click handler for the fill option. It passes "FILL" to ResizeActivity.updateFillFitSelection and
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

public final class FillClickAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public FillClickAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // "FILL" is the literal that ResizePreviewView.setResizeType maps to CENTER_CROP; any
        // other string makes that method throw.
        this.activity.updateFillFitSelection("FILL");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESIZE_CLICK_FILL", new Bundle());
        return Unit.INSTANCE;
    }
}
