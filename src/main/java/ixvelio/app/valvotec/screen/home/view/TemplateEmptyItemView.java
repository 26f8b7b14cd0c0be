/*
 * A ConstraintLayout item view that inflates its own layout, checks that each required child view
 * exists, and holds them together in a binding. It also carries per-item settings (click listener,
 * grid column string, template, size values) that callers set and read through plain accessors;
 * nothing inside the class reads them back. The template is the only value that must be set before
 * it is read, and construction fails at once when the layout lacks any expected child.
 */
package ixvelio.app.valvotec.screen.home.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;

import ixvelio.app.valvotec.databinding.HomeTemplateEmptyItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateEmptyItemView extends ConstraintLayout {
    /**
     * Assigned only after every child lookup in the constructor succeeds, so a constructed view
     * always has a complete binding.
     */
    public final HomeTemplateEmptyItemViewBinding binding;
    public View.OnClickListener clickListener;
    public String gridCol;
    public Template item;
    public String maxDimension;
    public Float thumbnailSize;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    /**
     * Throws UninitializedPropertyAccessException naming "item" when setItem was never called or
     * was last given null; the throw null after it is never reached.
     */
    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final Float getThumbnailSize() {
        return this.thumbnailSize;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setGridCol(String value) {
        this.gridCol = value;
    }

    public final void setItem(Template template) {
        this.item = template;
    }

    public final void setMaxDimension(String maxDimension) {
        this.maxDimension = maxDimension;
    }

    public final void setThumbnailSize(Float size) {
        this.thumbnailSize = size;
    }

    public TemplateEmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with attachToRoot true makes this view the parent, which is why the lookups
        // below search this view rather than a returned root.
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this, true);
        // viewId is overwritten before each lookup, so when a lookup returns null it still holds
        // the ID of that missing view for the error message below.
        int viewId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(this, viewId);
        if (container != null) {
            viewId = R.id.preview_container;
            FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(this, viewId);
            if (previewContainer != null) {
                viewId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(this, viewId);
                if (title != null) {
                    viewId = R.id.view_template;
                    HomeTemplatePreview viewTemplate = (HomeTemplatePreview) ViewBindings.findChildViewById(this, viewId);
                    if (viewTemplate != null) {
                        viewId = R.id.view_thumbnail;
                        ImageView viewThumbnail = (ImageView) ViewBindings.findChildViewById(this, viewId);
                        if (viewThumbnail != null) {
                            this.binding = new HomeTemplateEmptyItemViewBinding(this, container, previewContainer, title, viewTemplate, viewThumbnail);
                            this.gridCol = "";
                            // This early return is the only way out of the nested checks without
                            // an exception; any null lookup falls through to the throw.
                            return;
                        }
                    }
                }
            }
        }
        // For example, if the title view is missing, viewId is still R.id.title here and the
        // message names that resource.
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
