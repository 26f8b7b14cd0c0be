/*
 * Checks that a layout holds an image_view and a title, and keeps only the root, exposing neither
 * child. inflate merges the layout into a non-null parent and binds that parent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.valvotec.R;

/**
 * Views of home_template_see_all (a merge layout inflated into HomeTemplateSeeAllView); image_view
 * and title are only checked for presence.
 */
public final class HomeTemplateSeeAllBinding {
    public final View root;

    public HomeTemplateSeeAllBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static HomeTemplateSeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.home_template_see_all, parent);
        return bind(parent);
    }

    /**
     * Presence checks only: the found views are discarded, so callers that need them must look
     * them up again. If image_view is missing, the message names it and title is never searched.
     */
    public static HomeTemplateSeeAllBinding bind(View rootView) {
        int id = R.id.image_view;
        if (rootView.findViewById(id) != null) {
            id = R.id.title;
            if (rootView.findViewById(id) != null) {
                return new HomeTemplateSeeAllBinding(rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
