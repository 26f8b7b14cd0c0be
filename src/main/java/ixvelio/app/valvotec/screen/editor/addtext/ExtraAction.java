/*
 * No-argument callback that asks its fragment to show all text styles and returns Unit, as a
 * Kotlin Function0 requires.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtraAction extends Lambda implements Function0 {

    public final AddTextDialogFragment fragment;

    public ExtraAction(AddTextDialogFragment addTextDialogFragment) {
        super(0);
        this.fragment = addTextDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showAllStyles();
        return Unit.INSTANCE;
    }
}
