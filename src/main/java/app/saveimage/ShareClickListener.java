package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Share button: runs the share callback when one is set; the dialog stays open.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    public final SaveImageDialog target;

    public ShareClickListener(SaveImageDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SaveImageDialog saveImageDialog = this.target;
        // Read at click time. Null means the click does nothing, and the dialog is never dismissed
        // here.
        Function0<Unit> callback = saveImageDialog.onShareCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
