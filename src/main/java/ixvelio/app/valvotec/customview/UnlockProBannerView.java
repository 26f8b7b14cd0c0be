/*
 * Shows an upgrade banner. The constructor inflates the layout into itself, checks that six child
 * views exist, and keeps only the bottom view, body text and sale badge in its binding.
 * setDiscount then picks between the sale badge and the body text based on the discount value.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import databinding.ViewUnlockProBannerBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class UnlockProBannerView extends ConstraintLayout {

    public final ViewUnlockProBannerBinding binding;

    public UnlockProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);
        // missingId tracks the view id being checked so the exception can name the first one missing.
        int missingId = R.id.bottom_view;
        // The chain checks bottom_view, ivIcon, ivUnlockProBanner, tvBody, tvSale and tvTitle in
        // that order. ivIcon, ivUnlockProBanner and tvTitle are only checked for presence and are
        // not bound, but a missing one still fails construction.
        FrameLayout bottomView = (FrameLayout) ViewBindings.findChildViewById(this, R.id.bottom_view);
        if (bottomView != null) {
            missingId = R.id.ivIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(this, R.id.ivIcon);
            if (iconView != null) {
                missingId = R.id.ivUnlockProBanner;
                if (((AppCompatImageView) ViewBindings.findChildViewById(this, R.id.ivUnlockProBanner)) != null) {
                    missingId = R.id.tvBody;
                    TextView tvBody = (TextView) ViewBindings.findChildViewById(this, R.id.tvBody);
                    if (tvBody != null) {
                        missingId = R.id.tvSale;
                        TextView tvSale = (TextView) ViewBindings.findChildViewById(this, R.id.tvSale);
                        if (tvSale != null) {
                            missingId = R.id.tvTitle;
                            if (((TextView) ViewBindings.findChildViewById(this, R.id.tvTitle)) != null) {
                                this.binding = new ViewUnlockProBannerBinding(this, bottomView, tvBody, tvSale);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final void setDiscount(int discount) {
        ViewUnlockProBannerBinding binding = this.binding;
        TextView tvSale = binding.tvSale;
        Intrinsics.checkNotNullExpressionValue(tvSale, "setDiscount$lambda$0");
        // Only a positive discount shows the sale badge.
        boolean hasDiscount = discount > 0;
        tvSale.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        // The badge text is formatted even when the badge is hidden. For example, a discount of 20
        // is inserted as the string's single argument.
        tvSale.setText(tvSale.getResources().getString(R.string.premium_plan_badge_sale_up_to, Integer.valueOf(discount)));
        TextView tvBody = binding.tvBody;
        Intrinsics.checkNotNullExpressionValue(tvBody, "binding.tvBody");
        // The body checks for a non-zero discount, not a positive one. Tracing the two checks: 20
        // shows the badge and hides the body; 0 hides the badge and shows the body; −5 hides both.
        tvBody.setVisibility(discount != 0 ? View.GONE : View.VISIBLE);
    }
}
