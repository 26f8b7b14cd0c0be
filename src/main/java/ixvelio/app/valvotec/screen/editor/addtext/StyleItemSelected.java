/*
 * One-argument callback that passes the chosen AddTextStyleItem and its fragment to the static
 * applySelectedStyle, then returns Unit.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StyleItemSelected extends Lambda implements Function1 {

    public final AddTextDialogFragment fragment;

    public StyleItemSelected(AddTextDialogFragment addTextDialogFragment) {
        super(1);
        this.fragment = addTextDialogFragment;
    }

    @Override

    public final Object invoke(Object value) {
        // An argument of any other type fails here with a ClassCastException.
        AddTextStyleItem it = (AddTextStyleItem) value;
        Intrinsics.checkNotNullParameter(it, "it");
        AddTextDialogFragment.applySelectedStyle(this.fragment, it);
        return Unit.INSTANCE;
    }

}
