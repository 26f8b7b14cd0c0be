/*
 * Binds the preview area of the layer editor: the layer canvas and its background, a boundary
 * view, six guide views and a rotation guide, a touch overlay, a small menu, and two anchor views
 * handed to the superclass. bind looks up eighteen IDs from one array into a parallel View array.
 * The private constructor unpacks that array by position, so the order of the IDs and the
 * constructor's indexes must stay in step. inflate merges the layout into the given parent and
 * binds that parent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.preview.LayerBoundaryView;
import ixvelio.app.valvotec.screen.editor.main.preview.LayerLayout;
import ixvelio.app.valvotec.screen.editor.main.preview.LayerPreviewBackgroundView;

/**
 * Views of editor_preview_view, merged into the preview view.
 */
public final class EditorPreviewViewBinding extends PreviewAnchors {
    public final ViewGroup root;
    public final FrameLayout previewLayout;
    public final LayerPreviewBackgroundView previewBackground;
    public final LayerLayout layerContainer;
    public final FrameLayout viewBounder;
    public final LayerBoundaryView bounder;
    public final View horizontalStartGuide;
    public final View horizontalGuide;
    public final View horizontalEndGuide;
    public final View verticalTopGuide;
    public final View verticalGuide;
    public final View verticalBottomGuide;
    public final View rotationGuide;
    public final View touchView;
    public final LinearLayout menuContainer;
    public final ImageView menuDelete;
    public final ImageView menuMore;

    /**
     * Indexes 0 to 15 fill the fields here in the same order as the ids array in bind. Adding a
     * view means appending its ID there and reading the matching index here.
     */
    private EditorPreviewViewBinding(ViewGroup root, View[] views) {
        // Slots 16 and 17 hold start_anchor and end_anchor; they go to the PreviewAnchors
        // constructor, which Java requires to run before any field is set.
        super(views[16], views[17]);
        this.root = root;
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // ID.
        this.previewLayout = (FrameLayout) views[0];
        this.previewBackground = (LayerPreviewBackgroundView) views[1];
        this.layerContainer = (LayerLayout) views[2];
        this.viewBounder = (FrameLayout) views[3];
        this.bounder = (LayerBoundaryView) views[4];
        this.horizontalStartGuide = views[5];
        this.horizontalGuide = views[6];
        this.horizontalEndGuide = views[7];
        this.verticalTopGuide = views[8];
        this.verticalGuide = views[9];
        this.verticalBottomGuide = views[10];
        this.rotationGuide = views[11];
        this.touchView = views[12];
        this.menuContainer = (LinearLayout) views[13];
        this.menuDelete = (ImageView) views[14];
        this.menuMore = (ImageView) views[15];
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static EditorPreviewViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate adds the views to parent directly, so
        // parent becomes root.
        inflater.inflate(R.layout.editor_preview_view, parent);
        return bind(parent);
    }

    public static EditorPreviewViewBinding bind(View rootView) {
        int[] ids = {
                R.id.preview_layout, R.id.preview_background, R.id.layer_container, R.id.view_bounder,
                R.id.bounder, R.id.horizontal_start_guide, R.id.horizontal_guide, R.id.horizontal_end_guide,
                R.id.vertical_top_guide, R.id.vertical_guide, R.id.vertical_bottom_guide, R.id.rotation_guide,
                R.id.touch_view, R.id.menu_container, R.id.menu_delete, R.id.menu_more, R.id.start_anchor,
                R.id.end_anchor
        };
        View[] views = new View[ids.length];
        // Stops at the first ID that is not found, so the message names only that one, even if
        // later ones are absent too.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[index])));
            }
        }
        // rootView must be a ViewGroup; any other view makes this cast throw.
        return new EditorPreviewViewBinding((ViewGroup) rootView, views);
    }
}
