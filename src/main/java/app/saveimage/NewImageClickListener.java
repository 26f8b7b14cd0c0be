/*
 * Click listener that forwards a tap in the save dialog to the callback held in
 * onNewImageCallback.
 */
package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * New-image button: runs the save callback when one is set.
 */
public final class NewImageClickListener implements View.OnClickListener {
    public final int type;
    public final SaveImageDialog target;

    public NewImageClickListener(SaveImageDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SaveImageDialog saveImageDialog = this.target;
        // Read on each click rather than at construction, so setting or clearing the callback
        // later takes effect on the next tap.
        Function0<Unit> callback = saveImageDialog.onNewImageCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
