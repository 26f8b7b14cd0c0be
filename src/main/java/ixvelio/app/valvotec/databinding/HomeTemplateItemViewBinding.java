/*
 * Binds the five views of a template list item: a pro icon, a frame holding the preview and
 * thumbnail, a title, a HomeTemplatePreview and a thumbnail image. inflate merges the layout's
 * children into the given parent, which must be non-null, and binds that parent, so root is the
 * owning view. bind can also be used alone on a view whose subtree already holds these IDs, and it
 * throws naming the first one it cannot find.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.HomeTemplatePreview;

/**
 * Views of home_template_item_view (a merge layout inflated into TemplateItemView).
 */
public final class HomeTemplateItemViewBinding {
    public final View root;
    public final ImageView iconPro;
    public final FrameLayout previewWithThumbnail;
    public final TextView title;
    public final HomeTemplatePreview viewTemplate;
    public final ImageView viewThumbnail;

    private HomeTemplateItemViewBinding(View root, ImageView iconPro, FrameLayout previewWithThumbnail, TextView title,
                                        HomeTemplatePreview viewTemplate, ImageView viewThumbnail) {
        this.root = root;
        this.iconPro = iconPro;
        this.previewWithThumbnail = previewWithThumbnail;
        this.title = title;
        this.viewTemplate = viewTemplate;
        this.viewThumbnail = viewThumbnail;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The children attach straight to parent, so a null parent is refused before inflating.
     */
    public static HomeTemplateItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.home_template_item_view, parent);
        // Bound against parent, because inflate with a root returns that root and the new views
        // now live under it.
        return bind(parent);
    }

    public static HomeTemplateItemViewBinding bind(View rootView) {
        // Lookups run icon_pro, preview_with_thumbnail, title, view_template, then view_thumbnail,
        // and id holds the current one. If only view_thumbnail is absent, the message names it.
        int id = R.id.icon_pro;
        ImageView iconPro = rootView.findViewById(id);
        if (iconPro != null) {
            id = R.id.preview_with_thumbnail;
            FrameLayout previewWithThumbnail = rootView.findViewById(id);
            if (previewWithThumbnail != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.view_template;
                    HomeTemplatePreview viewTemplate = rootView.findViewById(id);
                    if (viewTemplate != null) {
                        id = R.id.view_thumbnail;
                        ImageView viewThumbnail = rootView.findViewById(id);
                        if (viewThumbnail != null) {
                            // rootView is stored as a plain View, so no cast is made and any view
                            // type is accepted as root.
                            return new HomeTemplateItemViewBinding(rootView, iconPro, previewWithThumbnail, title, viewTemplate,
                                    viewThumbnail);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
