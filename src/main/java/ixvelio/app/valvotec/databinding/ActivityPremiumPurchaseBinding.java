/*
 * Gives the premium purchase screen typed access to its sixteen child views plus the root, found
 * once under the inflated layout. Callers get an instance from either inflate overload, or by
 * calling bind on a view already holding this layout. bind checks the views one at a time in a
 * fixed order and throws as soon as one is absent, so an instance exists only when every field is
 * non-null. The two Group fields are ConstraintLayout groups, which apply their visibility to the
 * views they reference. Changing a Group's visibility therefore shows or hides several views
 * together, even though those views are not fields here.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ixvelio.app.valvotec.R;

/**
 * Views of activity_premium_purchase.
 */
public final class ActivityPremiumPurchaseBinding {
    public final ConstraintLayout root;
    public final ViewPager2 backdropPager;
    public final LinearLayout backdropSliderIndicator;
    public final MaterialButton btnSubscribe;
    public final TextView feedback;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility sets it on every view
     * it references.
     */
    public final Group groupNotPurchased;
    public final Group groupPurchased;
    public final ImageButton ibClose;
    public final RecyclerView rvSubscription;
    public final NestedScrollView scrollView;
    public final TextView tvCurrentSubscription;
    public final TextView tvDivider;
    public final TextView tvNextBillingDate;
    public final TextView tvPurchaseGuideline;
    public final TextView tvSubscriptionAction;
    public final TextView tvTermAndPolicy;
    public final TextView tvViewDetail;

    /**
     * Nine of these parameters are TextView. Swapping two of them in the call in bind still
     * compiles but wires the wrong views to the fields, so the argument order in that call must
     * match this list.
     */
    private ActivityPremiumPurchaseBinding(ConstraintLayout root, ViewPager2 backdropPager, LinearLayout backdropSliderIndicator,
                                           MaterialButton btnSubscribe, TextView feedback, Group groupNotPurchased,
                                           Group groupPurchased, ImageButton ibClose, RecyclerView rvSubscription,
                                           NestedScrollView scrollView, TextView tvCurrentSubscription, TextView tvDivider,
                                           TextView tvNextBillingDate, TextView tvPurchaseGuideline, TextView tvSubscriptionAction,
                                           TextView tvTermAndPolicy, TextView tvViewDetail) {
        this.root = root;
        this.backdropPager = backdropPager;
        this.backdropSliderIndicator = backdropSliderIndicator;
        this.btnSubscribe = btnSubscribe;
        this.feedback = feedback;
        this.groupNotPurchased = groupNotPurchased;
        this.groupPurchased = groupPurchased;
        this.ibClose = ibClose;
        this.rvSubscription = rvSubscription;
        this.scrollView = scrollView;
        this.tvCurrentSubscription = tvCurrentSubscription;
        this.tvDivider = tvDivider;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.tvTermAndPolicy = tvTermAndPolicy;
        this.tvViewDetail = tvViewDetail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPremiumPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws. The view is still
        // inflated with attachToRoot false, so the parent only supplies layout params and the
        // returned view is the layout root.
        View view = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPremiumPurchaseBinding bind(View rootView) {
        // Lookups run from backdropPager through tvViewDetail, and id is updated before each one.
        // When several views are missing, only the first in this order is reported. For example,
        // if both feedback and tvDivider are absent, the message names feedback, and tvDivider
        // shows up only after feedback is restored.
        int id = R.id.backdropPager;
        ViewPager2 backdropPager = rootView.findViewById(id);
        if (backdropPager != null) {
            id = R.id.backdropSliderIndicator;
            LinearLayout backdropSliderIndicator = rootView.findViewById(id);
            if (backdropSliderIndicator != null) {
                id = R.id.btnSubscribe;
                MaterialButton btnSubscribe = rootView.findViewById(id);
                if (btnSubscribe != null) {
                    id = R.id.feedback;
                    TextView feedback = rootView.findViewById(id);
                    if (feedback != null) {
                        id = R.id.groupNotPurchased;
                        Group groupNotPurchased = rootView.findViewById(id);
                        if (groupNotPurchased != null) {
                            id = R.id.groupPurchased;
                            Group groupPurchased = rootView.findViewById(id);
                            if (groupPurchased != null) {
                                id = R.id.ibClose;
                                ImageButton ibClose = rootView.findViewById(id);
                                if (ibClose != null) {
                                    id = R.id.rvSubscription;
                                    RecyclerView rvSubscription = rootView.findViewById(id);
                                    if (rvSubscription != null) {
                                        id = R.id.scrollView;
                                        NestedScrollView scrollView = rootView.findViewById(id);
                                        if (scrollView != null) {
                                            id = R.id.tvCurrentSubscription;
                                            TextView tvCurrentSubscription = rootView.findViewById(id);
                                            if (tvCurrentSubscription != null) {
                                                id = R.id.tvDivider;
                                                TextView tvDivider = rootView.findViewById(id);
                                                if (tvDivider != null) {
                                                    id = R.id.tvNextBillingDate;
                                                    TextView tvNextBillingDate = rootView.findViewById(id);
                                                    if (tvNextBillingDate != null) {
                                                        id = R.id.tvPurchaseGuideline;
                                                        TextView tvPurchaseGuideline = rootView.findViewById(id);
                                                        if (tvPurchaseGuideline != null) {
                                                            id = R.id.tvSubscriptionAction;
                                                            TextView tvSubscriptionAction = rootView.findViewById(id);
                                                            if (tvSubscriptionAction != null) {
                                                                id = R.id.tvTermAndPolicy;
                                                                TextView tvTermAndPolicy = rootView.findViewById(id);
                                                                if (tvTermAndPolicy != null) {
                                                                    id = R.id.tvViewDetail;
                                                                    TextView tvViewDetail = rootView.findViewById(id);
                                                                    if (tvViewDetail != null) {
                                                                        // Every lookup has succeeded here. The root cast
                                                                        // requires the layout's root to be a
                                                                        // ConstraintLayout, otherwise a ClassCastException
                                                                        // is thrown. Arguments follow the constructor's
                                                                        // order, which matters most for the many TextView
                                                                        // arguments.
                                                                        return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView,
                                                                                backdropPager, backdropSliderIndicator, btnSubscribe,
                                                                                feedback, groupNotPurchased, groupPurchased, ibClose,
                                                                                rvSubscription, scrollView, tvCurrentSubscription,
                                                                                tvDivider, tvNextBillingDate, tvPurchaseGuideline,
                                                                                tvSubscriptionAction, tvTermAndPolicy, tvViewDetail);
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
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here from any failed check, with id still set to the view whose
        // lookup returned null. getResourceName turns that id into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
