/*
 * Binds the views of an empty-template item: an inner container, a preview frame, a title, a
 * template preview and a thumbnail image. It offers bind only, with no inflate, so the owner
 * inflates the layout itself and passes in a ConstraintLayout that already holds these views. A
 * failed lookup throws a NullPointerException naming the first ID that is absent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.HomeTemplatePreview;

/**
 * Views of home_template_empty_item_view, inflated into TemplateEmptyItemView (the root passed in).
 */
public final class HomeTemplateEmptyItemViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final HomeTemplatePreview viewTemplate;
    public final ImageView viewThumbnail;

    /**
     * The public constructor stores the views unchecked, so a binding built here can hold nulls
     * that bind would reject.
     */
    public HomeTemplateEmptyItemViewBinding(ConstraintLayout root, ConstraintLayout container, FrameLayout previewContainer,
                                            TextView title, HomeTemplatePreview viewTemplate, ImageView viewThumbnail) {
        this.root = root;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewTemplate = viewTemplate;
        this.viewThumbnail = viewThumbnail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static HomeTemplateEmptyItemViewBinding bind(View rootView) {
        // id is reassigned before each search so that the final throw reports the view that was
        // not found. With container and preview_container present and title absent, the message
        // names title.
        int id = R.id.container;
        ConstraintLayout container = rootView.findViewById(id);
        if (container != null) {
            id = R.id.preview_container;
            FrameLayout previewContainer = rootView.findViewById(id);
            if (previewContainer != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.view_template;
                    HomeTemplatePreview viewTemplate = rootView.findViewById(id);
                    if (viewTemplate != null) {
                        id = R.id.view_thumbnail;
                        ImageView viewThumbnail = rootView.findViewById(id);
                        if (viewThumbnail != null) {
                            // rootView itself becomes root and must be a ConstraintLayout for this
                            // cast.
                            return new HomeTemplateEmptyItemViewBinding((ConstraintLayout) rootView, container, previewContainer,
                                    title, viewTemplate, viewThumbnail);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
