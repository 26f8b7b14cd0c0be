/*
 * Binds a minimap's magnifier: a CardView and a MagnifierView, both found by ID. inflate merges
 * the layout's children into the given parent, which must be non-null, and binds that parent, so
 * root is the owning view itself. bind throws naming the first of the two IDs it cannot find.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.MagnifierView;

/**
 * Views of minimap_view (a merge layout inflated into MiniMapImageView).
 */
public final class MinimapViewBinding {
    public final View root;
    public final CardView magnifierCardView;
    public final MagnifierView magnifierView;

    private MinimapViewBinding(View root, CardView magnifierCardView, MagnifierView magnifierView) {
        this.root = root;
        this.magnifierCardView = magnifierCardView;
        this.magnifierView = magnifierView;
    }

    public View getRoot() {
        return root;
    }

    /**
     * A null parent throws before inflating, since the children need a view to attach to.
     */
    public static MinimapViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent because a root is given; the return value, which is parent, is not
        // needed.
        inflater.inflate(R.layout.minimap_view, parent);
        return bind(parent);
    }

    public static MinimapViewBinding bind(View rootView) {
        // magnifierCardView is found first. magnifierView is then searched in the whole subtree of
        // rootView, not only inside the card.
        int id = R.id.magnifierCardView;
        CardView magnifierCardView = rootView.findViewById(id);
        if (magnifierCardView != null) {
            id = R.id.magnifierView;
            MagnifierView magnifierView = rootView.findViewById(id);
            if (magnifierView != null) {
                // root is kept as the view passed in, typed View, so no cast is made.
                return new MinimapViewBinding(rootView, magnifierCardView, magnifierView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
