/*
 * Holds the custom size dialog's views. With no inflate or bind, nothing here checks them for
 * null. The two EditText arguments of the constructor can be swapped without a compile error.
 */
package ixvelio.app.valvotec.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_template_custom_size; the dialog finds them itself.
 */
public final class CustomSizeDialogBinding {
    public final ConstraintLayout root;
    public final EditText hEdt;
    public final TextView subTitle;
    public final LinearLayout tvApply;
    public final TextView tvCancel;
    public final EditText wEdt;

    public CustomSizeDialogBinding(ConstraintLayout root, EditText hEdt, TextView subTitle, LinearLayout tvApply,
                                   TextView tvCancel, EditText wEdt) {
        this.root = root;
        this.hEdt = hEdt;
        this.subTitle = subTitle;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.wEdt = wEdt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
