/*
 * Pairs a button label with a callback that receives the Dialog.
 */
package app.saveimage;

import android.app.Dialog;

public interface DialogAction {
    void onAction(Dialog dialog);

    String getLabel();
}
