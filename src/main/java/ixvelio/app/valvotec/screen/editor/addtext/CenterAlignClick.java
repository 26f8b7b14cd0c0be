/*
 * Click callback that sets the dialog's text gravity to centred. It returns Unit, as a Kotlin
 * one-argument function expects.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.Gravity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that centres the text; Gravity.CENTER centres on both axes.
 */
public final class CenterAlignClick extends Lambda implements Function1 {

    public final AddTextDialogFragment fragment;

    public CenterAlignClick(AddTextDialogFragment addTextDialogFragment) {
        super(1);
        this.fragment = addTextDialogFragment;
    }

    @Override
    public final Object invoke(Object value) {
        View it = (View) value;
        // The clicked view must not be null but is otherwise unused.
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }

}
