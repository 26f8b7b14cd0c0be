/*
 * Binds a colour item whose children are inflated straight into a given parent, which then serves
 * as the binding's root. bind finds the swatch image and two selection backgrounds by id and keeps
 * whatever view it was given as the root.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.R;

/**
 * Views of snap_edit_color_item_view (a merge layout inflated into ColorItemView); the swatch
 * image (id image_view) is read as imageView.
 */
public final class SnapEditColorItemViewBinding {
    public final View root;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    public SnapEditColorItemViewBinding(View root, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Uses the two-argument inflate, which attaches to parent, and binds parent rather than the
     * inflated result, because a merge layout has no root of its own to return.
     */
    public static SnapEditColorItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated into an existing parent, so a null parent is
        // rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.snap_edit_color_item_view, parent);
        return bind(parent);
    }

    /**
     * root is not cast, so any view holding the three ids can be bound. The thrown message names
     * the id of the first view not found.
     */
    public static SnapEditColorItemViewBinding bind(View rootView) {
        int id = R.id.image_view;
        ShapeableImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = rootView.findViewById(id);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = rootView.findViewById(id);
                if (selectedBg2 != null) {
                    return new SnapEditColorItemViewBinding(rootView, imageView, selectedBg1, selectedBg2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
