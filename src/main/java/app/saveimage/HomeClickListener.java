/*
 * Click listener that forwards a tap in the save dialog to the dialog's onHomeCallback.
 */
package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Home button: runs onHomeCallback when one is set.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final SaveImageDialog target;

    public HomeClickListener(SaveImageDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SaveImageDialog saveImageDialog = this.target;
        // Read on every click, so a callback set after this listener was built is still used.
        Function0<Unit> callback = saveImageDialog.onHomeCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
