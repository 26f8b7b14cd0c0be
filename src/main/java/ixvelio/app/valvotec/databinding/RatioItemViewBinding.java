/*
 * Holds the container, icon and label of one ratio item after its layout is inflated into a
 * parent. inflate always attaches the new view to the parent it is given and then looks up the two
 * children. The constructor is private, so inflate is the only way to get a binding.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Views of ratio_item_view, inflated into RatioItemView.
 */
public final class RatioItemViewBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    private RatioItemViewBinding(LinearLayout container, ImageView icon, TextView label) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return container;
    }

    /**
     * The parent must be non-null because the view is added to it unconditionally. A missing child
     * throws only after that addView, so the view is already attached when the exception is
     * raised.
     */
    public static RatioItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.ratio_item_view, parent, false);
        parent.addView(view);
        ImageView icon = view.findViewById(R.id.icon);
        TextView label = view.findViewById(R.id.label);
        if (icon == null || label == null) {
            // The message names the icon's id when the icon is absent; otherwise it names the
            // label's id.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(icon == null ? R.id.icon : R.id.label));
        }
        return new RatioItemViewBinding((LinearLayout) view, icon, label);
    }
}
