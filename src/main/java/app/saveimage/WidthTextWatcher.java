package app.saveimage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Revalidates the whole dialog whenever the width text changes.
 */
public final class WidthTextWatcher implements TextWatcher {
    public final CustomSizeDialogFragment owner;

    public WidthTextWatcher(CustomSizeDialogFragment customSizeDialogFragment) {
        this.owner = customSizeDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        CustomSizeDialogFragment.updateApplyButton(this.owner);
    }
}
