/*
 * Click handler for the custom size dialog's cancel button; it only dismisses the owning
 * CustomSizeDialogFragment, so onApplyListener is not called.
 */
package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomSizeDialogFragment owner;

    public CancelClickHandler(CustomSizeDialogFragment customSizeDialogFragment) {
        super(1);
        this.owner = customSizeDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Nothing from the width or height fields is read here, so any typed values are dropped.
        this.owner.dismiss();
    }
}
