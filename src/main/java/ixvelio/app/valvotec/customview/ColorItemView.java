/*
 * Shows a color swatch as a rounded, raised card. The constructor inflates the swatch layout
 * directly into the card, checks that three child views exist, and wraps them in a binding. If any
 * of the three is absent, it throws instead. The color, selection flag, icon size and click
 * listener are plain fields that callers set and read. A color must be set before getColor is
 * read.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.databinding.SnapEditColorItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class ColorItemView extends CardView {

    public final SnapEditColorItemViewBinding binding;
    public String color;
    public boolean itemSelected;
    public float iconSizeDp;
    public View.OnClickListener clickListener;


    public ColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the root attaches the inflated children straight to the card, which is
        // why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);
        // missingId records the id under check for the error message.
        int missingId = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        // The checks nest in layout order, so the first null stops the chain and leaves missingId
        // on that view. For example, if image_view exists but selected_bg1 does not, the message
        // names selected_bg1.
        if (imageView != null) {
            missingId = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
                if (selectedBg2 != null) {
                    this.binding = new SnapEditColorItemViewBinding(this, imageView, selectedBg1, selectedBg2);
                    // The 40 dp default is set only once all three views are found; nothing in
                    // this class reads it.
                    this.iconSizeDp = 40.0f;
                    // Both dimensions are converted to whole pixels and then widened to float for
                    // the card setters.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        // This line is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * The color has no default, so reading it before setColor throws an uninitialized-property
     * exception.
     */
    public final String getColor() {
        String value = this.color;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("color");
        // This line never runs, because the Intrinsics call always throws.
        throw null;
    }

    public final void setColor(String value) {
        // A null color is rejected here rather than being stored.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.color = value;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setIconSizeDp(float value) {
        this.iconSizeDp = value;
    }

    /**
     * This only stores the flag; nothing in this class reads it or redraws.
     */
    public final void setItemSelected(boolean value) {
        this.itemSelected = value;
    }
}
