/*
 * Binds the main layer-editor screen: back, save, undo and redo controls, the preview container
 * and EditorPreviewView, and four menu views for the main, image, background and text menus. bind
 * reads ten IDs into a View array in a fixed order, and the private constructor casts each slot to
 * its field type, so the two lists must change together. inflate creates the layout unattached and
 * adds it to the parent only on request.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

/**
 * Views of layer_editor.
 */
public final class LayerEditorBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView save;
    public final ImageView undo;
    public final ImageView redo;
    public final FrameLayout layerPreviewContainer;
    public final EditorPreviewView layerPreview;
    public final EditorMenuMainView menuMain;
    public final EditorMenuImageView menuImage;
    public final EditorMenuBackgroundView menuBackground;
    public final EditorMenuTextView menuText;

    /**
     * Slot order is 0 back, 1 save, 2 undo, 3 redo, 4 layer_preview_container, 5 layer_preview,
     * and 6 to 9 the main, image, background and text menus. A mismatch shows up as a
     * ClassCastException here.
     */
    private LayerEditorBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        this.back = (ImageView) views[0];
        this.save = (TextView) views[1];
        this.undo = (ImageView) views[2];
        this.redo = (ImageView) views[3];
        this.layerPreviewContainer = (FrameLayout) views[4];
        this.layerPreview = (EditorPreviewView) views[5];
        this.menuMain = (EditorMenuMainView) views[6];
        this.menuImage = (EditorMenuImageView) views[7];
        this.menuBackground = (EditorMenuBackgroundView) views[8];
        this.menuText = (EditorMenuTextView) views[9];
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the result is never attached and the caller adds getRoot where it is
     * needed.
     */
    public static LayerEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayerEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself rather than parent;
        // that root is the view bind must receive.
        View view = inflater.inflate(R.layout.layer_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayerEditorBinding bind(View rootView) {
        int[] ids = {
                R.id.back, R.id.save, R.id.undo, R.id.redo, R.id.layer_preview_container, R.id.layer_preview,
                R.id.menu_main, R.id.menu_image, R.id.menu_background, R.id.menu_text
        };
        View[] views = new View[ids.length];
        // The first missing ID ends the loop with a NullPointerException naming it; later IDs are
        // not checked.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[index])));
            }
        }
        // rootView has to be a ConstraintLayout for this cast to succeed.
        return new LayerEditorBinding((ConstraintLayout) rootView, views);
    }
}
