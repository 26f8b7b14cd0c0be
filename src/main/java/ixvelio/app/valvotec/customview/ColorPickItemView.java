/*
 * Shows a clickable color-pick card. It inflates its layout into itself, requires an image_view
 * child, and then applies elevation, rounded corners and the theme's selectable-item background as
 * a touch foreground. The click listener and icon size are stored fields that this class never
 * reads.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;


import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;

public final class ColorPickItemView extends CardView {

    public View.OnClickListener clickListener;
    public float iconSizeDp;

    public ColorPickItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The default is assigned before inflation, so it holds whether or not the later check
        // passes.
        iconSizeDp = 40.0f;
        LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
        // The image view is only checked for presence; it is not kept in a field.
        if (ViewBindings.findChildViewById(this, R.id.image_view) != null) {
            setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
            setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
            TypedValue typedValue = new TypedValue();
            // With resolveRefs set to true, the attribute is followed to its final resource, and
            // that id then loads the drawable.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int foregroundRes = typedValue.resourceId;
            setForeground(ContextCompat.getDrawable(context, foregroundRes));
            return;
        }
        // This runs only when image_view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setIconSizeDp(float value) {
        this.iconSizeDp = value;
    }
}
