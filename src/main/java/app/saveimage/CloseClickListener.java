package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Close button: dismisses the dialog, then runs the cancel callback when one is set.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int type;
    public final SaveImageDialog target;

    /**
     * type is stored but onClick does not read it.
     */
    public CloseClickListener(SaveImageDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SaveImageDialog saveImageDialog = this.target;
        // The dialog is dismissed first, so the cancel callback runs after dismissal has begun.
        saveImageDialog.dismiss();
        Function0<Unit> callback = saveImageDialog.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
