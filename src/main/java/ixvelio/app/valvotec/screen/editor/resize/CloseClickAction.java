/*
 * Click handler that closes the resize screen by finishing its ResizeActivity; it sets no result
 * here.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseClickAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public CloseClickAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // The clicked view is only checked for null and is otherwise unused.
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.finish();
        if ((2 & 2) != 0) {
            new Bundle();
        }
        return Unit.INSTANCE;
    }
}
