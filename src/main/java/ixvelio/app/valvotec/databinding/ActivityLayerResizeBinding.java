/*
 * Gives the layer resize screen typed access to its views, found once under the layout root. bind
 * looks up a fixed list of ids into an array, and the private constructor then reads that array
 * back by position. The ids array and the constructor's indexes must stay in the same order.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView;

/**
 * Views of activity_layer_resize.
 */
public final class ActivityLayerResizeBinding {
    public final ConstraintLayout root;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView tvFill;
    public final TextView tvFit;
    public final TextView tvCustomSize;
    public final TextView tvSize;
    public final FrameLayout layerContainer;
    public final ResizePreviewView layerPreview;
    public final EpoxyRecyclerView rcvOptions;

    /**
     * Each index is cast to the type of the field it fills, so views[i] must come from ids[i].
     * Reordering ids without changing these lines gives wrong views or a ClassCastException.
     */
    private ActivityLayerResizeBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        this.tvCancel = (TextView) views[0];
        this.tvDone = (TextView) views[1];
        this.tvFill = (TextView) views[2];
        this.tvFit = (TextView) views[3];
        this.tvCustomSize = (TextView) views[4];
        this.tvSize = (TextView) views[5];
        this.layerContainer = (FrameLayout) views[6];
        this.layerPreview = (ResizePreviewView) views[7];
        this.rcvOptions = (EpoxyRecyclerView) views[8];
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLayerResizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLayerResizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_layer_resize, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLayerResizeBinding bind(View rootView) {
        // The order here sets the positions: tv_cancel is index 0 and rcv_options index 8. Adding
        // a view means adding an id here and an index read in the constructor.
        int[] ids = {
                R.id.tv_cancel, R.id.tv_done, R.id.tv_fill, R.id.tv_fit, R.id.tv_custom_size, R.id.tv_size,
                R.id.layer_container, R.id.layer_preview, R.id.rcv_options
        };
        View[] views = new View[ids.length];
        // Stops at the first null, naming that id, so later ids are not checked. If tv_fit is
        // missing, the message names tv_fit even when layer_preview is also absent.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[index])));
            }
        }
        // Reached only when all nine lookups succeed; the cast requires a ConstraintLayout root.
        return new ActivityLayerResizeBinding((ConstraintLayout) rootView, views);
    }
}
