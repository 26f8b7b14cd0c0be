/*
 * A list item view for the resize screen that inflates its own layout and binds five required
 * child views. It holds per-item state set from outside: the template shown, a click listener, a
 * selected flag, a grid column label and a maximum dimension text. The shown code only stores
 * these values, so callers must set item before reading it.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import ixvelio.app.valvotec.databinding.LayerResizeItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;

public final class ResizeItemView extends ConstraintLayout {
    /**
     * The setters for gridCol and item reject null, while clickListener and maxDimension accept
     * it.
     */
    public View.OnClickListener clickListener;
  public String gridCol;
  public boolean itemSelected;
  public Template item;
  public String maxDimension;
  /**
   * Assigned only in the constructor, which either sets it or throws, so a constructed view always
   * has its binding.
   */
  public final LayerResizeItemViewBinding binding;

  public ResizeItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Inflating with this view as root attaches the layout's children directly to it, which is why
    // each lookup below searches this.
    LayoutInflater.from(context).inflate(R.layout.layer_resize_item_view, this);
    // missingId tracks the id being looked up so the error message names the first child that was not
    // found.
    int missingId = R.id.container;
    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container);
    if (container != null) {
      missingId = R.id.preview_container;
      FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.preview_container);
      if (previewContainer != null) {
        missingId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
        if (title != null) {
          missingId = R.id.view_original;
          ImageView originalView = (ImageView) ViewBindings.findChildViewById(this, R.id.view_original);
          if (originalView != null) {
            missingId = R.id.view_thumbnail;
            ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
            if (thumbnailView != null) {
              this.binding = new LayerResizeItemViewBinding(this, container, previewContainer, title, originalView, thumbnailView);
              // gridCol starts as an empty string rather than null, so getGridCol returns a
              // non-null value even before any setter call.
              this.gridCol = "";
              return;
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and construction aborts with the resource name of
    // that id.
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final String getGridCol() {
    return this.gridCol;
  }

  public final Template getItem() {
    Template template = this.item;
    if (template != null) {
      return template;
    }
    // item has no default, so reading it before setItem throws an
    // UninitializedPropertyAccessException naming the item field.
    Intrinsics.throwUninitializedPropertyAccessException("item");
    throw null;
  }

  public final boolean getItemSelected() {
    return this.itemSelected;
  }

  public final String getMaxDimension() {
    return this.maxDimension;
  }

  public final void setClickListener(View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
  }

  public final void setGridCol(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.gridCol = value;
  }

  public final void setItem(Template template) {
    Intrinsics.checkNotNullParameter(template, "<set-?>");
    this.item = template;
  }

  public final void setItemSelected(boolean value) {
    this.itemSelected = value;
  }

  public final void setMaxDimension(String value) {
    this.maxDimension = value;
  }
}
