/*
 * Click handler for the custom size dialog's apply button: closes the owning
 * CustomSizeDialogFragment, then reads the width and height fields and reports them as two
 * integers to the owner's onApplyListener.
 */
package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomSizeDialogFragment owner;

    public ApplyClickHandler(CustomSizeDialogFragment customSizeDialogFragment) {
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
        this.owner.dismiss();
        Function2 onApplyListener = this.owner.onApplyListener;
        if (onApplyListener != null) {
            // Width is passed first and height second; each field's text is parsed with
            // Integer.parseInt, e.g. "1920" and "1080" become 1920 and 1080.
            onApplyListener.invoke(Integer.valueOf(Integer.parseInt(this.owner.getBinding().wEdt.getText().toString())), Integer.valueOf(Integer.parseInt(this.owner.getBinding().hEdt.getText().toString())));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onApplyListener");
            throw null;
        }
    }
}
