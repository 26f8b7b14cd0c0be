/*
 * Inflates a layout holding an icon and a title into this frame, binds the two views and applies
 * the layerAction XML attributes: icon resource, title text, text size and text color.
 * Construction fails with a NullPointerException naming the first child id not found, icon before
 * title. The getters hand out the bound views for later changes by callers.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;

import ixvelio.app.valvotec.databinding.LayoutLayerActionItemBinding;

public final class LayerActionItemView extends FrameLayout {

    public final LayoutLayerActionItemBinding binding;

    public LayerActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added explicitly, so the layout root becomes the single
        // child of this frame.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_layer_action_item, this, false);
        addView(view);

        // Holds the id currently being looked up, so the error message names the first view that
        // was absent.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                binding = new LayoutLayerActionItemBinding(icon, title);

                final TypedArray attributes = context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.LayerActionItemView, 0, 0);

                try {
                    // A missing icon attribute yields resource id 0.
                    icon.setImageResource(attributes.getResourceId(R.styleable.LayerActionItemView_layerActionIcon, 0));
                    title.setText(attributes.getString(R.styleable.LayerActionItemView_layerActionTitle));

                    // getDimension already converts to pixels, hence the pixel unit below; the
                    // default 0 keeps the layout's own text size.
                    final float textSize = attributes.getDimension(R.styleable.LayerActionItemView_layerActionTextSize, 0f);
                    if (textSize > 0f) {
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }

                    final int textColor = attributes.getColor(R.styleable.LayerActionItemView_layerActionTextColor, 0);
                    // A literal color or a color resource reference is applied as read; the
                    // resource is looked up again only when nothing was read.
                    if (textColor != 0) {
                        title.setTextColor(textColor);
                    } else {
                        // A color that reads as 0, fully transparent, cannot be told apart from an
                        // absent attribute and falls through to this resource lookup.
                        final int textColorRes = attributes.getResourceId(R.styleable.LayerActionItemView_layerActionTextColor, 0);
                        if (textColorRes > 0) {
                            title.setTextColor(ContextCompat.getColor(context, textColorRes));
                        }
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if one of the setters
                    // throws.
                    attributes.recycle();
                }
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final ImageView getImageView() {
        return binding.icon;
    }

    public final TextView getTextView() {
        return binding.title;
    }
}
