/*
 * Gives the image picker screen typed access to its views, found once under the layout root.
 * Because the constructor is private, an instance comes only from bind, reached directly or
 * through either inflate overload. Every view it keeps is therefore non-null when the instance
 * exists.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;

/**
 * Views of activity_image_picker.
 */
public final class ActivityImagePickerBinding {
    public final ConstraintLayout root;
    public final FrameLayout adView;
    public final ImageButton ibBack;
    public final ImageView ivToggle;
    public final FrameLayout layoutAlbum;
    public final LinearLayout layoutSelectedAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final EpoxyRecyclerView rvGallery;
    public final TextView tvTitle;

    /**
     * Private, so no instance can hold null views or views from another layout. bind is the only
     * caller.
     */
    private ActivityImagePickerBinding(ConstraintLayout root, FrameLayout adView, ImageButton ibBack, ImageView ivToggle,
                                       FrameLayout layoutAlbum, LinearLayout layoutSelectedAlbum, EpoxyRecyclerView rvAlbum,
                                       EpoxyRecyclerView rvGallery, TextView tvTitle) {
        this.root = root;
        this.adView = adView;
        this.ibBack = ibBack;
        this.ivToggle = ivToggle;
        this.layoutAlbum = layoutAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here. The manual addView below does
        // the attaching, and it needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityImagePickerBinding bind(View rootView) {
        // Views are checked in a fixed order starting here, and id tracks the current one. If
        // several are missing, only the first in this order is reported; for example, with both
        // ivToggle and tvTitle absent, the message names ivToggle.
        int id = R.id.adView;
        FrameLayout adView = rootView.findViewById(id);
        if (adView != null) {
            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack != null) {
                id = R.id.ivToggle;
                ImageView ivToggle = rootView.findViewById(id);
                if (ivToggle != null) {
                    id = R.id.layoutAlbum;
                    FrameLayout layoutAlbum = rootView.findViewById(id);
                    if (layoutAlbum != null) {
                        id = R.id.layoutSelectedAlbum;
                        LinearLayout layoutSelectedAlbum = rootView.findViewById(id);
                        if (layoutSelectedAlbum != null) {
                            id = R.id.rvAlbum;
                            EpoxyRecyclerView rvAlbum = rootView.findViewById(id);
                            if (rvAlbum != null) {
                                id = R.id.rvGallery;
                                EpoxyRecyclerView rvGallery = rootView.findViewById(id);
                                if (rvGallery != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = rootView.findViewById(id);
                                    if (tvTitle != null) {
                                        // All eight lookups succeeded. The root cast assumes a
                                        // ConstraintLayout and throws ClassCastException for any
                                        // other root type.
                                        return new ActivityImagePickerBinding((ConstraintLayout) rootView, adView, ibBack, ivToggle,
                                                layoutAlbum, layoutSelectedAlbum, rvAlbum, rvGallery, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view whose lookup returned null, so the message gives its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
