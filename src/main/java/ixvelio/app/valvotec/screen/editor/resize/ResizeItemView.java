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


import databinding.LayerUpdateCommand;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;

public final class ResizeItemView extends ConstraintLayout {
    public View.OnClickListener clickListener;
  public String gridCol;
  public boolean itemSelected;
  public Template item;
  public String maxDimension;
  public final LayerUpdateCommand binding;

  /**
   * Inflates layer_resize_item_view into this view and binds its five child views; any missing
   * child aborts construction.
   */
  public ResizeItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LayoutInflater.from(context).inflate(R.layout.layer_resize_item_view, this);
    // i tracks the id being looked up so the error message names the first child that was not
    // found.
    int i = R.id.container;
    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container);
    if (constraintLayout != null) {
      i = R.id.preview_container;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(this, R.id.preview_container);
      if (frameLayout != null) {
        i = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
        if (textView != null) {
          i = R.id.view_original;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.view_original);
          if (imageView != null) {
            i = R.id.view_thumbnail;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
            if (imageView2 != null) {
              this.binding = new LayerUpdateCommand(this, constraintLayout, frameLayout, textView, imageView, imageView2);
              // gridCol starts empty rather than null, matching the non-null check in setGridCol.
              this.gridCol = "";
              return;
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final String getGridCol() {
    return this.gridCol;
  }

  /**
   * item has no default; calling this before setItem throws instead of returning null.
   */
  public final Template getItem() {
    Template template = this.item;
    if (template != null) {
      return template;
    }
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

  public final void setGridCol(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.gridCol = str;
  }

  public final void setItem(Template template) {
    Intrinsics.checkNotNullParameter(template, "<set-?>");
    this.item = template;
  }

  public final void setItemSelected(boolean z) {
    this.itemSelected = z;
  }

  /**
   * maxDimension may be null, unlike gridCol.
   */
  public final void setMaxDimension(String str) {
    this.maxDimension = str;
  }
}
