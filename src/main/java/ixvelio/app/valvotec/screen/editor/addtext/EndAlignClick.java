/*
 * Click callback that sets the dialog's text gravity to Gravity.END. Android resolves this to the
 * right edge in left-to-right layouts and to the left edge in right-to-left ones.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.Gravity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that aligns text to the end edge.
 */
public final class EndAlignClick extends Lambda implements Function1 {

    public final AddTextDialogFragment fragment;

    public EndAlignClick(AddTextDialogFragment addTextDialogFragment) {
        super(1);
        this.fragment = addTextDialogFragment;
    }


    @Override
    public final  Object invoke(Object value) {
        View it = (View) value;
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.setGravity(Gravity.END);
        return Unit.INSTANCE;
    }

}
