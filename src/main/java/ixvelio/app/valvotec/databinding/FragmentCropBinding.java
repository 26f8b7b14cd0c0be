/*
 * Binds the crop screen's four views under a ConstraintLayout root: back and done buttons, the
 * CropImageView, and a recycler of shapes. inflate builds the layout unattached, adds it to the
 * parent only on request, and then binds the new view.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;

import ixvelio.app.valvotec.R;

/**
 * Views of fragment_crop.
 */
public final class FragmentCropBinding {
    public final ConstraintLayout root;
    public final Button back;
    public final Button done;
    public final CropImageView cropImageView;
    public final EpoxyRecyclerView rvShapes;

    private FragmentCropBinding(ConstraintLayout root, Button back, Button done, CropImageView cropImageView, EpoxyRecyclerView rvShapes) {
        this.root = root;
        this.back = back;
        this.done = done;
        this.cropImageView = cropImageView;
        this.rvShapes = rvShapes;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root and uses parent only for
        // layout params, so the returned view can be bound whether or not it is added afterwards.
        View view = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCropBinding bind(View rootView) {
        // id is overwritten before each lookup, so a failed lookup leaves it naming that view. For
        // example, with back and done present but cropImageView missing, the nested checks fall
        // through with id equal to R.id.cropImageView, and the message names it.
        int id = R.id.back;
        Button back = rootView.findViewById(id);
        if (back != null) {
            id = R.id.done;
            Button done = rootView.findViewById(id);
            if (done != null) {
                id = R.id.cropImageView;
                CropImageView cropImageView = rootView.findViewById(id);
                if (cropImageView != null) {
                    id = R.id.rvShapes;
                    EpoxyRecyclerView rvShapes = rootView.findViewById(id);
                    if (rvShapes != null) {
                        // rootView must be a ConstraintLayout, or this cast throws.
                        return new FragmentCropBinding((ConstraintLayout) rootView, back, done, cropImageView, rvShapes);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
