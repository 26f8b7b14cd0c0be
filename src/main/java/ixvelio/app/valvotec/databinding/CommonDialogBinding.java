/*
 * Gives the common dialog layout typed access to its icon, title, content and two buttons. The
 * views are checked in order under a FrameLayout root. An instance comes from bind, directly or
 * through an inflate overload, or from the public constructor.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ixvelio.app.valvotec.R;

/**
 * Views of dialog_common.
 */
public final class CommonDialogBinding {
    public final FrameLayout root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatButton vPrimary;
    public final AppCompatButton vSecondary;

    /**
     * tvContent and tvTitle are both TextView, and vPrimary and vSecondary are both
     * AppCompatButton. Swapping either pair in a call compiles but crosses the fields.
     */
    public CommonDialogBinding(FrameLayout root, ImageView ivIcon, TextView tvContent, TextView tvTitle,
                               AppCompatButton vPrimary, AppCompatButton vSecondary) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static CommonDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout params, since attachToRoot is false. With attachToParent
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CommonDialogBinding bind(View rootView) {
        int id = R.id.ivIcon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon != null) {
            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent != null) {
                id = R.id.tvTitle;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    id = R.id.vPrimary;
                    AppCompatButton vPrimary = rootView.findViewById(id);
                    if (vPrimary != null) {
                        id = R.id.vSecondary;
                        AppCompatButton vSecondary = rootView.findViewById(id);
                        if (vSecondary != null) {
                            // Reached only when all five lookups succeed. The cast requires a
                            // FrameLayout root, otherwise ClassCastException.
                            return new CommonDialogBinding((FrameLayout) rootView, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
                        }
                    }
                }
            }
        }
        // id holds the first view whose lookup returned null, checked in the order ivIcon,
        // tvContent, tvTitle, vPrimary, vSecondary.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
