/*
 * Binds one subscription option: a FrameLayout root holding a checkbox view, a ConstraintLayout
 * body, a price frame, and text views for the name, description, promoted label, price, original
 * price, discount price and discount percent. inflate creates the layout unattached, adds it to
 * the parent only when asked and passes it to bind. bind looks up all ten children in a fixed
 * chain, each step nested under the previous one's success, and builds the binding only when every
 * one was found. The public constructor also lets a caller build a binding from views found
 * elsewhere.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of view_subscription_item.
 */
public final class ViewSubscriptionItemBinding {
    public final FrameLayout root;
    public final View checkbox;
    public final ConstraintLayout subscriptionLayout;
    public final FrameLayout subscriptionPrice;
    public final TextView tvDescription;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvPromoted;
    public final TextView tvSubscriptionName;
    public final TextView tvSubscriptionPrice;

    public ViewSubscriptionItemBinding(FrameLayout root, View checkbox, ConstraintLayout subscriptionLayout,
                                       FrameLayout subscriptionPrice, TextView tvDescription, TextView tvDiscountPercent,
                                       TextView tvDiscountPrice, TextView tvOriginalPrice, TextView tvPromoted,
                                       TextView tvSubscriptionName, TextView tvSubscriptionPrice) {
        this.root = root;
        this.checkbox = checkbox;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one, and the caller must
     * add it to a container.
     */
    public static ViewSubscriptionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached so the inflated root, not the parent, is returned to bind.
     * Passing attachToParent true needs a non-null parent.
     */
    public static ViewSubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the id being looked up, so when a lookup returns null the nested checks fall
     * through to the final throw with that id. For example, if the first seven are found and
     * tvPromoted is missing, id is R.id.tvPromoted and the message names it.
     */
    public static ViewSubscriptionItemBinding bind(View rootView) {
        int id = R.id.checkbox;
        View checkbox = rootView.findViewById(id);
        if (checkbox != null) {
            id = R.id.subscriptionLayout;
            ConstraintLayout subscriptionLayout = rootView.findViewById(id);
            if (subscriptionLayout != null) {
                id = R.id.subscriptionPrice;
                FrameLayout subscriptionPrice = rootView.findViewById(id);
                if (subscriptionPrice != null) {
                    id = R.id.tvDescription;
                    TextView tvDescription = rootView.findViewById(id);
                    if (tvDescription != null) {
                        id = R.id.tvDiscountPercent;
                        TextView tvDiscountPercent = rootView.findViewById(id);
                        if (tvDiscountPercent != null) {
                            id = R.id.tvDiscountPrice;
                            TextView tvDiscountPrice = rootView.findViewById(id);
                            if (tvDiscountPrice != null) {
                                id = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = rootView.findViewById(id);
                                if (tvOriginalPrice != null) {
                                    id = R.id.tvPromoted;
                                    TextView tvPromoted = rootView.findViewById(id);
                                    if (tvPromoted != null) {
                                        id = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = rootView.findViewById(id);
                                        if (tvSubscriptionName != null) {
                                            id = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = rootView.findViewById(id);
                                            if (tvSubscriptionPrice != null) {
                                                // The root is cast to FrameLayout only after all ten
                                                // children are found. A layout with another root
                                                // type therefore fails here with a
                                                // ClassCastException, not with the missing-view
                                                // message.
                                                return new ViewSubscriptionItemBinding((FrameLayout) rootView, checkbox,
                                                        subscriptionLayout, subscriptionPrice, tvDescription, tvDiscountPercent,
                                                        tvDiscountPrice, tvOriginalPrice, tvPromoted, tvSubscriptionName,
                                                        tvSubscriptionPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
