/*
 * Click callback that passes its fragment to the fragment class's static showKeyboard. The clicked
 * view is checked for null and then ignored.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseClick extends Lambda implements Function1 {

    public final AddTextDialogFragment fragment;

    public CloseClick(AddTextDialogFragment addTextDialogFragment) {
        super(1);
        this.fragment = addTextDialogFragment;
    }

    @Override

    public final Object invoke(Object value) {
        View it = (View) value;
        Intrinsics.checkNotNullParameter(it, "it");
        AddTextDialogFragment.showKeyboard(this.fragment);
        // Unit is the required Kotlin return value.
        return Unit.INSTANCE;
    }
}
