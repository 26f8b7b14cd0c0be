/*
 * Vertical, centered LinearLayout that inflates home_template_see_all into itself and keeps a
 * binding to it. It also holds the click listener that HomeTemplateSeeAllModel sets, which
 * SeeAllClickForwarder reads at click time.
 */
package ixvelio.app.valvotec.screen.home.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;


import ixvelio.app.valvotec.databinding.HomeTemplateSeeAllBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateSeeAllView extends LinearLayout {

    public final HomeTemplateSeeAllBinding binding;

    public View.OnClickListener clickListener;

    public HomeTemplateSeeAllView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the root attaches the inflated children directly to this layout, which
        // is where the child lookups below search.
        LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);

        // Both child views must exist; otherwise report the first one that is missing.
        int missingId = R.id.image_view;
        if (ViewBindings.findChildViewById(this, R.id.image_view) != null) {
            missingId = R.id.title;
            if (ViewBindings.findChildViewById(this, R.id.title) != null) {
                // The binding is created only after both children are found; if either is missing,
                // the constructor falls through to the throw.
                this.binding = new HomeTemplateSeeAllBinding(this);

                setOrientation(LinearLayout.VERTICAL);
                setGravity(Gravity.CENTER);
                return;
            }
        }
        // getResourceName turns the missing ID into its readable resource name for the exception
        // message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }	
}
