/*
 * Groups the root frame and its four image views (blur background, brush image, original image and
 * transparent background) of the background editor view. Nothing here inflates or looks up views:
 * the caller finds each one and passes it to the public constructor, so this class makes no null
 * or type checks.
 */
package ixvelio.app.valvotec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;

/**
 * Views of remove_background_editor_view, found by RemoveBackgroundEditorView.
 */
public final class RemoveBackgroundEditorViewBinding {
    public final FrameLayout root;
    public final ImageView blurBackground;
    public final BrushImageView brushImageView;
    public final ImageView imgOriginal;
    public final ImageView transparentBackground;

    public RemoveBackgroundEditorViewBinding(FrameLayout root, ImageView blurBackground, BrushImageView brushImageView, ImageView imgOriginal, ImageView transparentBackground) {
        this.root = root;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        this.imgOriginal = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
