/*
 * Text watcher on the custom size dialog's height field that, on each text change, recomputes
 * whether the owner's apply button is enabled; the before and after hooks do nothing.
 */
package app.saveimage;

import android.text.Editable;
import android.text.TextWatcher;

public final class HeightTextWatcher implements TextWatcher {
    public final CustomSizeDialogFragment owner;

    public HeightTextWatcher(CustomSizeDialogFragment customSizeDialogFragment) {
        this.owner = customSizeDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        CustomSizeDialogFragment.updateApplyButton(this.owner);
    }
}
