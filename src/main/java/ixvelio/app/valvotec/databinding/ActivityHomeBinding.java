/*
 * Holds the home screen's views in final fields, so each is looked up once rather than on every
 * use. Both inflate overloads end in bind, and bind can also be called directly on a view that
 * already holds this layout. bind finds each required view under the root and stops at the first
 * one that is absent, throwing an exception that names it. A layout edit that drops or renames an
 * id therefore fails on the first bind, not later as a null field.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Views of activity_home. no_image_container is only checked for presence.
 */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final ImageButton ibMenu;
    public final TextView imgLogo;
    public final LinearLayout ivBlankCanvas;
    public final LinearLayout ivPhoto;
    public final ImageView ivProBadgeSetting;
    public final HomeEpoxyRecyclerView rcvHomeService;
    public final ExtendedFloatingActionButton vAddPhoto;

    public ActivityHomeBinding(ConstraintLayout root, ImageButton ibMenu, TextView imgLogo, LinearLayout ivBlankCanvas,
                               LinearLayout ivPhoto, ImageView ivProBadgeSetting, HomeEpoxyRecyclerView rcvHomeService,
                               ExtendedFloatingActionButton vAddPhoto) {
        this.root = root;
        this.ibMenu = ibMenu;
        this.imgLogo = imgLogo;
        this.ivBlankCanvas = ivBlankCanvas;
        this.ivPhoto = ivPhoto;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
        this.vAddPhoto = vAddPhoto;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent then only supplies
        // layout params, and inflate returns the layout root rather than the parent. Attaching is
        // done by hand below, and it needs a non-null parent or addView throws.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails and control falls through to
        // the throw, id still holds the view that was missing.
        int id = R.id.ibMenu;
        ImageButton ibMenu = rootView.findViewById(id);
        if (ibMenu != null) {
            id = R.id.imgLogo;
            TextView imgLogo = rootView.findViewById(id);
            if (imgLogo != null) {
                id = R.id.iv_blank_canvas;
                LinearLayout ivBlankCanvas = rootView.findViewById(id);
                if (ivBlankCanvas != null) {
                    id = R.id.iv_photo;
                    LinearLayout ivPhoto = rootView.findViewById(id);
                    if (ivPhoto != null) {
                        id = R.id.ivProBadgeSetting;
                        ImageView ivProBadgeSetting = rootView.findViewById(id);
                        if (ivProBadgeSetting != null) {
                            id = R.id.no_image_container;
                            // This view must exist, but it is not kept in a field.
                            if (rootView.findViewById(id) != null) {
                                id = R.id.rcv_home_service;
                                HomeEpoxyRecyclerView rcvHomeService = rootView.findViewById(id);
                                if (rcvHomeService != null) {
                                    id = R.id.vAddPhoto;
                                    ExtendedFloatingActionButton vAddPhoto = rootView.findViewById(id);
                                    if (vAddPhoto != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException.
                                        return new ActivityHomeBinding((ConstraintLayout) rootView, ibMenu, imgLogo, ivBlankCanvas,
                                                ivPhoto, ivProBadgeSetting, rcvHomeService, vAddPhoto);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if iv_photo is absent, id still
        // equals R.id.iv_photo, and the message ends with that id's full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
