/*
 * ConstraintLayout header that inflates home_template_title_view into itself. It verifies the more
 * icon, title and badge children and keeps them in a binding. It holds the category and click
 * listener that HomeTemplateTitleModel sets, and the model's post-bind step reads both to fill the
 * views and to route more-icon clicks.
 */
package ixvelio.app.valvotec.screen.home.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import ixvelio.app.valvotec.databinding.HomeTemplateTitleViewBinding;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleView extends ConstraintLayout {

    public HomeTemplateCategory item;
    public final HomeTemplateTitleViewBinding binding;

    public View.OnClickListener clickListener;

    public HomeTemplateTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the children here, so the lookups below search
        // this view.
        LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);

        // All child views must exist; otherwise report the first one that is missing.
        int missingId = R.id.iv_more;
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(this, R.id.iv_more);
        if (ivMore != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
                missingId = R.id.tv_badge;
                ImageView tvBadge = (ImageView) ViewBindings.findChildViewById(this, R.id.tv_badge);
                if (tvBadge != null) {
                    // Children are checked in the order iv_more, title, tv_badge. missingId always
                    // holds the ID being searched, so the exception names the first one that is
                    // absent.
                    this.binding = new HomeTemplateTitleViewBinding(this, ivMore, title, tvBadge);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Never returns null; reading before setItem throws Kotlin's
     * UninitializedPropertyAccessException, so a category must be set before post-bind reads it.
     */
    public final HomeTemplateCategory getItem() {
        HomeTemplateCategory homeTemplateCategory = this.item;
        if (homeTemplateCategory != null) {
            return homeTemplateCategory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(HomeTemplateCategory homeTemplateCategory) {
        // Rejects null with an exception, so a model whose category is null fails here during
        // bind.
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "<set-?>");
        this.item = homeTemplateCategory;
    }
}
