/*
 * Selectable frame view that shows one text style as a sample. Binding code stores an
 * AddTextStyleItem, a selected flag and a click listener, and bindItem then copies them onto the
 * tv_text child and the frame. The item has no default, so getItem throws until setItem has run,
 * and bindItem needs setItem first. A stroke selector drawn as the foreground shows the selection,
 * while the item's background colour tints the rounded background.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import ixvelio.app.valvotec.databinding.AddTextStyleItemViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;

public class AddTextStyleView extends FrameLayout {
    public OnClickListener clickListener;
    public final AddTextStyleItemViewBinding binding;
    public AddTextStyleItem item;
    public boolean itemSelected;

    public AddTextStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        View.inflate(context, R.layout.add_text_style_item_view, this);
        // tv_text is the only child the binding needs. If it is missing, construction stops and
        // the message gives its resource name.
        TextView tvTextStyle = (TextView) ViewBindings.findChildViewById(this, R.id.tv_text);

        if (tvTextStyle == null) {
            String resourceName = getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            this.binding = new AddTextStyleItemViewBinding(this, tvTextStyle);
            this.setForeground(ContextCompat.getDrawable(context, R.drawable.selector_stroke_purple_gray_corner_10dp));
            this.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp));
        }
    }


    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Throws Kotlin's uninitialized-property exception while item is still null.
     */
    public final AddTextStyleItem getItem() {
        AddTextStyleItem current = item;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public final void setItem(AddTextStyleItem item) {
        // Null is rejected here, so item only becomes non-null through this setter.
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void bindItem() {
        // The selected state drives the foreground stroke selector set in the constructor.
        this.setSelected(itemSelected);
        TextView tvStyle = binding.tvText;
        tvStyle.setText(getItem().getName());
        tvStyle.setTextSize(getItem().getTextSize());
        tvStyle.setTextColor(getItem().getTextColor());
        // Font and text style are applied through the shared editor helper.
        EditorViewHelpers.applyFont(tvStyle, getItem().getFont(), getItem().getTextStyle());

        // Tints the rounded background with the item's colour instead of replacing the drawable.
        this.setBackgroundTintList(ColorStateList.valueOf(getItem().getBackgroundColor()));
        // A null listener removes click handling, as happens after the model's unbind.
        this.setOnClickListener(clickListener);
    }
}
