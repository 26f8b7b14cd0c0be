/*
 * Frame view for the "see all" entry, inflated from a layout that must contain a tv_text child. It
 * only holds a click listener for its model. The model's post-bind step is what attaches that
 * listener as the view's real click listener.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;

public final class AddTextSeeAllView extends FrameLayout {
    public OnClickListener clickListener;

    public AddTextSeeAllView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");

        View.inflate(context, R.layout.add_text_style_see_all_item_view, this);
        TextView tvText = (TextView) ViewBindings.findChildViewById(this, R.id.tv_text);

        // If the inflated layout lacks tv_text, construction fails at once and the message names
        // the missing id's resource.
        if (tvText == null) {
            String resourceName = getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Only stored here; AddTextSeeAllModel.handlePostBind attaches it as the view's click listener.
     */
    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
