/*
 * Binds an action item made of an icon and a title. No root field is kept: getRoot returns the
 * icon's parent, so the binding holds just the two children. inflate builds the layout unattached,
 * optionally adds it to the parent, and binds the new view.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Views of layout_layer_action_item; the root is the LinearLayout holding icon and title.
 */
public final class LayoutLayerActionItemBinding {
    public final ImageView icon;
    public final TextView title;

    public LayoutLayerActionItemBinding(ImageView icon, TextView title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the view that directly contains icon, which equals the bound root only when icon
     * sits directly under it. getParent returns a ViewParent, hence the cast, and an icon with no
     * parent gives null.
     */
    public View getRoot() {
        return (View) icon.getParent();
    }

    public static LayoutLayerActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_layer_action_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutLayerActionItemBinding bind(View rootView) {
        // If icon is missing, the message names icon and title is not searched; otherwise id moves
        // to title before its lookup.
        int id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                return new LayoutLayerActionItemBinding(icon, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
