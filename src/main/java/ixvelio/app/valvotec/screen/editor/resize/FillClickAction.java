package ixvelio.app.valvotec.screen.editor.resize;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fill button handler that switches the preview to crop-fill mode and logs the click.
 */
public final class FillClickAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public FillClickAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        // The string must match the "FILL" value that ResizePreviewView accepts.
        this.activity.updateFillFitSelection("FILL");
        Analytics.getInstance().a.b(null, "RESIZE_CLICK_FILL", new Bundle(), false);
        return Unit.INSTANCE;
    }
}
