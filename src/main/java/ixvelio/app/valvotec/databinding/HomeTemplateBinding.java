/*
 * Binds a template screen made of six views: a back button, the cut-out image and its frame, a
 * menu button, a badge image and a HomeEpoxyRecyclerView, all under a ConstraintLayout. Both
 * inflate methods create the layout unattached; the one-argument form passes no parent and so
 * never attaches. bind checks the six views in a fixed nested order and throws naming the first
 * one that is absent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Views of home_template (the template screen for a cut-out).
 */
public final class HomeTemplateBinding {
    public final ConstraintLayout root;
    public final ImageButton back;
    public final ImageView cutoutImage;
    public final ImageButton ibMenu;
    public final FrameLayout imageContainer;
    public final ImageView ivProBadgeSetting;
    public final HomeEpoxyRecyclerView rcvHomeService;

    private HomeTemplateBinding(ConstraintLayout root, ImageButton back, ImageView cutoutImage, ImageButton ibMenu,
                                FrameLayout imageContainer, ImageView ivProBadgeSetting, HomeEpoxyRecyclerView rcvHomeService) {
        this.root = root;
        this.back = back;
        this.cutoutImage = cutoutImage;
        this.ibMenu = ibMenu;
        this.imageContainer = imageContainer;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the inflater cannot build layout params for the root, so the root's
     * layout_ attributes in the XML are not applied.
     */
    public static HomeTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_template, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it after
        // inflation.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomeTemplateBinding bind(View rootView) {
        // id tracks the lookup in progress. On any failure the nested ifs fall through to the
        // throw with id still set to the missing view, e.g. R.id.ibMenu when back and cutout_image
        // were found but ibMenu was not.
        int id = R.id.back;
        ImageButton back = rootView.findViewById(id);
        if (back != null) {
            id = R.id.cutout_image;
            ImageView cutoutImage = rootView.findViewById(id);
            if (cutoutImage != null) {
                id = R.id.ibMenu;
                ImageButton ibMenu = rootView.findViewById(id);
                if (ibMenu != null) {
                    id = R.id.image_container;
                    FrameLayout imageContainer = rootView.findViewById(id);
                    if (imageContainer != null) {
                        id = R.id.ivProBadgeSetting;
                        ImageView ivProBadgeSetting = rootView.findViewById(id);
                        if (ivProBadgeSetting != null) {
                            id = R.id.rcv_home_service;
                            HomeEpoxyRecyclerView rcvHomeService = rootView.findViewById(id);
                            if (rcvHomeService != null) {
                                // Reached only with all six found; the root cast requires rootView
                                // to be a ConstraintLayout.
                                return new HomeTemplateBinding((ConstraintLayout) rootView, back, cutoutImage, ibMenu, imageContainer,
                                        ivProBadgeSetting, rcvHomeService);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
