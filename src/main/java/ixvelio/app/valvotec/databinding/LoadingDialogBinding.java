/*
 * Binds a loading dialog's layout: a content TextView that is exposed, and a spinner that bind
 * only checks for. Both inflate methods inflate unattached; the one-argument form passes no
 * parent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of loading_dialog; the spinner (vSpinner) is only checked for presence.
 */
public final class LoadingDialogBinding {
    public final ConstraintLayout root;
    public final TextView vContent;

    public LoadingDialogBinding(ConstraintLayout root, TextView vContent) {
        this.root = root;
        this.vContent = vContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the view comes back unattached and without parent-built
     * layout params.
     */
    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * vContent is checked first, and vSpinner is looked up only if it is present; a failure names
     * whichever ID was current. The spinner reference is dropped after the check.
     */
    public static LoadingDialogBinding bind(View rootView) {
        int id = R.id.vContent;
        TextView vContent = rootView.findViewById(id);
        if (vContent != null) {
            id = R.id.vSpinner;
            if (rootView.findViewById(id) != null) {
                // The cast requires rootView to be a ConstraintLayout.
                return new LoadingDialogBinding((ConstraintLayout) rootView, vContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
