/*
 * Holds typed references to the dialog_permission views. inflate builds the view tree without
 * attaching it, adds it to a parent only on request, and hands it to bind. bind checks four IDs in
 * a fixed order and either returns a binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of dialog_permission; imgPermission and tvPermission are only checked for presence.
 */
public final class DialogPermissionBinding {
    public final ConstraintLayout root;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    public DialogPermissionBinding(ConstraintLayout root, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout parameters from any parent.
     */
    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, so parent only supplies layout parameters; addView
        // does the attaching, which means attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogPermissionBinding bind(View rootView) {
        // id is set before each lookup, so the exception below names the failed one: if
        // imgPermission is found but tvPermission is not, the message ends with the tvPermission
        // resource name.
        int id = R.id.imgPermission;
        if (rootView.findViewById(id) != null) {
            id = R.id.tvPermission;
            if (rootView.findViewById(id) != null) {
                id = R.id.vCancel;
                LinearLayout vCancel = rootView.findViewById(id);
                if (vCancel != null) {
                    id = R.id.vGoSetting;
                    LinearLayout vGoSetting = rootView.findViewById(id);
                    if (vGoSetting != null) {
                        // rootView must itself be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new DialogPermissionBinding((ConstraintLayout) rootView, vCancel, vGoSetting);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
