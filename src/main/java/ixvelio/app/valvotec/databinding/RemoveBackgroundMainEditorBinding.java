/*
 * Looks up the nineteen child views of the main background-removal editor and exposes them as
 * typed fields. inflate builds the layout unattached, optionally adds it to the parent and hands
 * it to bind. bind finds each id in a fixed order, and the private constructor casts each array
 * slot by its index. The order of the id array in bind and the indices in the constructor must
 * match, so adding or moving a view means editing both together.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.MiniMapImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * Views of remove_background_main_editor. The editor view's own views are in maskEditorView.binding.
 */
public final class RemoveBackgroundMainEditorBinding {
    public final FrameLayout root;
    public final Button btnBack;
    public final Button btnUndo;
    public final Button btnRedo;
    public final Button btnReset;
    public final Button actionButton;
    public final RemoveBackgroundEditorView maskEditorView;
    public final MiniMapImageView miniMap;
    public final View brushSize;
    public final ImageView originalImage;
    public final ImageView cutoutImage;
    public final TextView tvCutoutLayer;
    public final Button btnCompare;
    public final Button btnCrop;
    public final Slider sliderBrushSize;
    public final TabLayout tabLayout;
    public final View brushTabZero;
    public final View brushTabOne;
    public final View blockView;
    public final Button btnRetry;

    /**
     * views[i] must be the view found for the i-th id in bind. A view of the wrong type, such as a
     * TextView at index 0, fails here with a ClassCastException.
     */
    private RemoveBackgroundMainEditorBinding(FrameLayout root, View[] views) {
        this.root = root;
        this.btnBack = (Button) views[0];
        this.btnUndo = (Button) views[1];
        this.btnRedo = (Button) views[2];
        this.btnReset = (Button) views[3];
        this.actionButton = (Button) views[4];
        this.maskEditorView = (RemoveBackgroundEditorView) views[5];
        this.miniMap = (MiniMapImageView) views[6];
        this.brushSize = views[7];
        this.originalImage = (ImageView) views[8];
        this.cutoutImage = (ImageView) views[9];
        this.tvCutoutLayer = (TextView) views[10];
        this.btnCompare = (Button) views[11];
        this.btnCrop = (Button) views[12];
        this.sliderBrushSize = (Slider) views[13];
        this.tabLayout = (TabLayout) views[14];
        this.brushTabZero = views[15];
        this.brushTabOne = views[16];
        this.blockView = views[17];
        this.btnRetry = (Button) views[18];
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToRoot false so the layout's own root is returned, which bind
     * expects to be a FrameLayout. When attachToParent is true the parent must be non-null.
     */
    public static RemoveBackgroundMainEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.remove_background_main_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RemoveBackgroundMainEditorBinding bind(View rootView) {
        int[] ids = {R.id.btnBack, R.id.btnUndo, R.id.btnRedo, R.id.btnReset, R.id.actionButton, R.id.maskEditorView,
            R.id.miniMap, R.id.brushSize, R.id.originalImage, R.id.cutoutImage, R.id.tvCutoutLayer, R.id.btnCompare,
            R.id.btnCrop, R.id.sliderBrushSize, R.id.tabLayout, R.id.brushTabZero, R.id.brushTabOne, R.id.blockView,
            R.id.btnRetry};
        View[] views = new View[ids.length];
        // The loop stops at the first id that is not found and names it in the exception, so later
        // ids are never checked.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        return new RemoveBackgroundMainEditorBinding((FrameLayout) rootView, views);
    }
}
