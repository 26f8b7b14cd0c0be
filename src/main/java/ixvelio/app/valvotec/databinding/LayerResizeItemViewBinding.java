/*
 * Holds the views of a resize option item: an inner container, a preview frame, a title and two
 * images. It has no bind or inflate, so the owner finds the views and passes them to the
 * constructor, which stores them unchecked.
 */
package ixvelio.app.valvotec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layer_resize_item_view, merged into a resize option item.
 */
public final class LayerResizeItemViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final ImageView viewOriginal;
    public final ImageView viewThumbnail;

    public LayerResizeItemViewBinding(ConstraintLayout root, ConstraintLayout container, FrameLayout previewContainer,
                              TextView title, ImageView viewOriginal, ImageView viewThumbnail) {
        this.root = root;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewOriginal = viewOriginal;
        this.viewThumbnail = viewThumbnail;
    }

    /**
     * Returns the ConstraintLayout root widened to View.
     */
    public View getRoot() {
        return root;
    }
}
