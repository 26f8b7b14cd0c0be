/*
 * Shows subscription products as list rows, each bound from a Product plus two flags: whether its
 * productId matches the selected product and whether it appears in the best-id list. A row click
 * runs a ProductSelectHandler that updates the adapter's selection and calls back. bind derives
 * the texts: a savings percentage, a price line with an optional per-month average, and a plan
 * description for promoted products. Prices come in micros, 1,000,000 per currency unit.
 */
package premium.plan;

import androidx.viewbinding.ViewBindings;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import format.PeriodFormatter;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.PremiumPlan;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import billing.Product;

import ixvelio.app.valvotec.databinding.ViewSubscriptionItemBinding;

import pricing.PricingInfo;

import timber.log.Timber;

import java.time.Period;

import kotlin.text.StringsKt;

/**
 * Adapter for the subscription plan list. It keeps a single selected product and an optional list
 * of the product ids marked best, and reports each selection through onProductSelected.
 */
public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    public List<Product> products;
    /**
     * Compared by productId, not identity; null leaves every row unselected.
     */
    public Product selectedProduct;
    /**
     * Null shows no badge on any row.
     */
    public List<String> bestProductIds;
    public final Function2<Product, Boolean, Unit> onProductSelected;

    public SubscriptionAdapter(Function2<Product, Boolean, Unit> onProductSelected) {
        this.onProductSelected = onProductSelected;
        // Starts empty, so the count is 0 until products are assigned.
        products = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_item, parent, false);
        // Tracks the id being looked up, so the exception names the first missing view.
        int id = R.id.checkbox;
        View checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            id = R.id.subscriptionLayout;
            ConstraintLayout subscriptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.subscriptionLayout);
            if (subscriptionLayout != null) {
                id = R.id.subscriptionPrice;
                FrameLayout subscriptionPrice = (FrameLayout) ViewBindings.findChildViewById(view, R.id.subscriptionPrice);
                if (subscriptionPrice != null) {
                    id = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (tvDescription != null) {
                        id = R.id.tvDiscountPercent;
                        TextView tvDiscountPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscountPercent);
                        if (tvDiscountPercent != null) {
                            id = R.id.tvDiscountPrice;
                            TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscountPrice);
                            if (tvDiscountPrice != null) {
                                id = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvOriginalPrice);
                                if (tvOriginalPrice != null) {
                                    id = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) ViewBindings.findChildViewById(view, R.id.tvPromoted);
                                    if (tvPromoted != null) {
                                        id = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubscriptionName);
                                        if (tvSubscriptionName != null) {
                                            id = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubscriptionPrice);
                                            if (tvSubscriptionPrice != null) {
                                                ViewSubscriptionItemBinding binding = new ViewSubscriptionItemBinding(
                                                        (FrameLayout) view, checkbox, subscriptionLayout, subscriptionPrice,
                                                        tvDescription, tvDiscountPercent, tvDiscountPrice, tvOriginalPrice,
                                                        tvPromoted, tvSubscriptionName, tvSubscriptionPrice);
                                                return new SubscriptionViewHolder(binding);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        // The fields are read once so every row in this bind pass uses the same selection and
        // best list.
        Product selected = selectedProduct;
        List<String> best = bestProductIds;
        // A new handler is made on each bind; it keeps only the adapter, and the clicked product
        // arrives with the call.
        holder.bind(
                products.get(position),
                Intrinsics.areEqual(products.get(position).productId(), selected != null ? selected.productId() : null),
                best != null && best.contains(products.get(position).productId()),
                new ProductSelectHandler(this));
    }

    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_ITEM;
        public final ViewSubscriptionItemBinding binding;

        static {
            TYPE_ITEM = 0;
        }

        public SubscriptionViewHolder(ViewSubscriptionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(
                Product product,
                boolean selected,
                boolean best,
                Function1 onProductSelected
        ) {
            // promoted decides which price views show: the plain price line or the discounted,
            // struck-through and savings views.
            boolean promoted = product.isPromoted();
            SkuDetails skuDetails = product.skuDetails;
            String saveText;
            if (product.isOneTimePurchase()) {
                PremiumPlan plan = product.plan;
                String discountText;
                Float parsedDiscount;
                float discount;
                // The plan discount is read as a fraction: "0.25" gives 25%; a missing plan,
                // missing text or unparsable text gives "0%". The int cast truncates, so 0.333
                // gives 33.
                if (plan != null && (discountText = plan.getDiscount()) != null
                        && (parsedDiscount = StringsKt.toFloatOrNull(discountText)) != null) {
                    discount = parsedDiscount;
                } else {
                    discount = 0f;
                }
                saveText = (int) (discount * 100) + "%";
            } else {
                PricingInfo.PricingPhase introPrice = product.getIntroPrice();
                // Percent saved by the intro price, falling back to the SkuDetails price and then
                // 0: full 10,000,000 with intro 7,500,000 gives 2,500,000 / 10,000,000 * 100 = 25.
                // The division is in float, so a zero full price does not throw.
                int actualDiscountPercent = (int) ((float) (product.getPriceMicros() - (introPrice != null
                        ? introPrice.priceMicros
                        : skuDetails != null ? skuDetails.getPriceAmountMicros() : 0L))
                        / product.getPriceMicros() * 100);
                saveText = actualDiscountPercent + "%";
            }

            // Selected state lets the row's state-based drawables and colors mark the chosen plan.
            binding.subscriptionLayout.setSelected(selected);
            binding.checkbox.setSelected(selected);

            TextView tvPromoted = binding.tvPromoted;
            tvPromoted.setSelected(selected);
            // The badge follows best, not promoted. INVISIBLE keeps its space, so the row height
            // does not change between best and other rows.
            tvPromoted.setVisibility(best ? View.VISIBLE : View.INVISIBLE);

            TextView tvSubscriptionName = binding.tvSubscriptionName;
            if (product.hasFreeTrial()) {
                Resources resources = tvSubscriptionName.getResources();
                String trialPeriodText = resources.getString(
                        R.string.premium_plan_subtitle_free_trial_first,
                        PeriodFormatter.format(product.getFreeTrialPeriod(), resources));
                // With a free trial the name reads as the product name, " + ", then the formatted
                // trial text.
                tvSubscriptionName.setText(product.getName() + " + " + trialPeriodText);
            } else {
                tvSubscriptionName.setText(product.getName());
            }
            tvSubscriptionName.setSelected(selected);

            // The price line starts with the original price and a space; the monthly part is
            // appended after this try block.
            StringBuilder priceBuilder = new StringBuilder()
                    .append(product.getOriginalPrice())
                    .append(' ');
            long priceMicros = product.getPriceMicros();
            String period = product.getPeriod();
            PricingInfo.PricingPhase basePricing = product.getBasePricing();
            // Currency comes from the base pricing phase, then SkuDetails, then an empty string.
            String currency = basePricing != null ? basePricing.currencyCode : null;
            if (currency == null) {
                currency = skuDetails != null ? skuDetails.getPriceCurrencyCode() : null;
                if (currency == null) {
                    currency = "";
                }
            }

            String pricePerMonth;
            try {
                int monthCount = 0;
                try {
                    // ISO-8601 parsing: "P1Y" gives 12, "P6M" gives 6; years win, so "P1Y6M" gives
                    // 12; "P1W" or a parse failure, including a null period, leaves 0.
                    Period parsedPeriod = Period.parse(period);
                    if (parsedPeriod.getYears() > 0) {
                        monthCount = parsedPeriod.getYears() * 12;
                    } else if (parsedPeriod.getMonths() > 0) {
                        monthCount = parsedPeriod.getMonths();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                // Only periods longer than one month get a per-month average.
                if (monthCount > 1) {
                    // Long division runs first: 59,990,000 micros over 12 gives 4,999,166, which
                    // is 4.999166 units, shown with no fraction digits.
                    float avg = priceMicros / monthCount / 1_000_000f;

                    NumberFormat formatter = NumberFormat.getCurrencyInstance();
                    formatter.setMaximumFractionDigits(0);
                    // An empty currency code makes Currency.getInstance throw; the outer catch
                    // then drops the monthly text.
                    formatter.setCurrency(Currency.getInstance(currency));
                    pricePerMonth = formatter.format(avg);
                } else {
                    pricePerMonth = null;
                }
            } catch (Exception e) {
                Timber.e(e);
                pricePerMonth = null;
            }

            View root = binding.root;
            SpannedString monthlySpanned;
            if (pricePerMonth != null) {
                String monthly = root.getResources().getString(
                        R.string.premium_plan_subtitle_monthly_price,
                        pricePerMonth);
                try {
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(monthly);
                    // The price is located inside the localized string to bold it; if absent,
                    // indexOf returns -1, setSpan throws and the monthly text is dropped.
                    int startIndex = monthly.indexOf(pricePerMonth);
                    int endIndex = pricePerMonth.length() + startIndex;
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startIndex, endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    monthlySpanned = new SpannedString(spannable);
                } catch (Exception e) {
                    monthlySpanned = null;
                }
            } else {
                monthlySpanned = null;
            }

            String monthlyText;
            if (monthlySpanned != null && (monthlyText = monthlySpanned.toString()) != null) {
                if (!StringsKt.isBlank(monthlyText)) {
                    // Non-blank monthly text is wrapped in parentheses.
                    monthlyText = "(" + monthlyText + ")";
                }
            } else {
                monthlyText = null;
            }
            // With no monthly text the line is the original price followed by a trailing space.
            String priceString = priceBuilder.append(monthlyText == null ? "" : monthlyText).toString();

            TextView tvSubscriptionPrice = binding.tvSubscriptionPrice;
            tvSubscriptionPrice.setText(priceString);
            tvSubscriptionPrice.setSelected(selected);
            // Promoted rows swap this line for the discounted price, the struck original and the
            // savings label.
            tvSubscriptionPrice.setVisibility(promoted ? View.GONE : View.VISIBLE);

            TextView tvDiscountPrice = binding.tvDiscountPrice;
            tvDiscountPrice.setText(product.getPrice());
            tvDiscountPrice.setSelected(selected);
            tvDiscountPrice.setVisibility(promoted ? View.VISIBLE : View.GONE);

            TextView tvOriginalPrice = binding.tvOriginalPrice;
            // OR keeps the existing paint flags while adding strike-through.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setVisibility(promoted ? View.VISIBLE : View.GONE);
            tvOriginalPrice.setText(product.getOriginalPrice());

            TextView tvDiscountPercent = binding.tvDiscountPercent;
            tvDiscountPercent.setVisibility(promoted ? View.VISIBLE : View.GONE);
            tvDiscountPercent.setSelected(selected);
            tvDiscountPercent.setText(tvDiscountPercent.getResources().getString(R.string.premium_plan_save_label, saveText));

            TextView tvDescription = binding.tvDescription;
            // The description shows only on a selected promoted row, but its text is set on every
            // bind.
            tvDescription.setVisibility(selected && promoted ? View.VISIBLE : View.GONE);
            String description = "";
            if (promoted) {
                Resources resources = root.getResources();
                if (product.isOneTimePurchase()) {
                    description = resources.getString(R.string.premium_plan_subtitle_one_time_purchase);
                } else {
                    int periodCount = product.getBillingPeriods();
                    String billingPeriod = product.getBillingPeriod();
                    // More than one billing period produces the pay-as-you-go text with the period
                    // and its count; otherwise the upfront text names the price and period.
                    if (periodCount > 1) {
                        // Pay as you go
                        String periodLabel = PeriodFormatter.formatCount(resources, billingPeriod, periodCount);
                        description = resources.getString(
                                R.string.premium_plan_subtitle_pay_as_you_go_first,
                                PeriodFormatter.format(billingPeriod, resources),
                                periodLabel);
                    } else {
                        // Pay upfront first
                        description = resources.getString(
                                R.string.premium_plan_subtitle_pay_upfront_first,
                                product.getPrice(),
                                PeriodFormatter.format(billingPeriod, resources));
                    }
                }
            }
            tvDescription.setText(description);
            // Each bind replaces the listener, so a recycled row reports its current product.
            root.setOnClickListener(v -> onProductSelected.invoke(product));
        }
    }
}
