package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import app.valvotec.repository.RemoteConfigRepository;

import ixvelio.app.valvotec.data.PremiumPlan;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import pricing.PricingInfo;

/**
 * A premium product as queried from Play (ProductDetails, or SkuDetails on stores without product
 * details) together with its remote-config plan. For a subscription, the offer to buy is the one
 * with a free trial or introductory price when there is one, otherwise the base plan.
 */
public final class Product {
    /**
     * Exactly one of productDetails and skuDetails is set, by the constructor used; the getters
     * read whichever is non-null.
     */
    public final ProductDetails productDetails;
    public final SkuDetails skuDetails;
    public final PremiumPlan plan;
    /**
     * pricing is fixed at construction, while getFirstPricingPhase reads the current value here,
     * so a later change shows only there.
     */
    public final MutableStateFlow<ProductDetails.SubscriptionOfferDetails> offerDetails;
    public final PricingInfo pricing;

    public Product(ProductDetails productDetails) {
        this.productDetails = productDetails;
        this.skuDetails = null;
        this.plan = findPlan(productDetails.getProductId());
        ProductDetails.SubscriptionOfferDetails offer = null;
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null) {
            for (ProductDetails.SubscriptionOfferDetails candidate : offers) {
                // More than one phase means a trial or introductory phase before the base price,
                // for example a free week then monthly. The first such offer in Play's order wins.
                if (candidate.getPricingPhases().getPricingPhaseList().size() > 1) {
                    offer = candidate;
                    break;
                }
            }
            // Otherwise the first offer is used; an empty list leaves offer null.
            if (offer == null && !offers.isEmpty()) {
                offer = offers.get(0);
            }
        }
        this.offerDetails = StateFlowKt.MutableStateFlow(offer);
        // Falls back to the one-time price, then to empty pricing, so pricing is never null.
        if (offer != null) {
            this.pricing = PricingInfo.of(offer);
        } else if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            this.pricing = PricingInfo.of(productDetails.getOneTimePurchaseOfferDetails());
        } else {
            this.pricing = new PricingInfo(java.util.Collections.<PricingInfo.PricingPhase>emptyList());
        }
    }

    public Product(SkuDetails skuDetails) {
        this.productDetails = null;
        this.skuDetails = skuDetails;
        // SkuDetails carry no offers, so offerDetails stays null.
        this.plan = findPlan(skuDetails.getSku());
        this.offerDetails = StateFlowKt.MutableStateFlow(null);
        this.pricing = PricingInfo.of(skuDetails);
    }

    private static PremiumPlan findPlan(String productId) {
        List<PremiumPlan> plans = RemoteConfigRepository.INSTANCE.getPremiumPlans();
        // A null list or an ID not in it leaves plan null; name, discount and lifetime then come
        // from Play alone.
        if (plans != null) {
            for (PremiumPlan plan : plans) {
                if (productId.equals(plan.getProductId())) {
                    return plan;
                }
            }
        }
        return null;
    }

    public String productId() {
        // Relies on one of the two being set, which both constructors ensure.
        return productDetails != null ? productDetails.getProductId() : skuDetails.getSku();
    }

    public String getType() {
        return productDetails != null ? productDetails.getProductType() : skuDetails.getType();
    }

    public boolean isTypeSubs() {
        // Compared as a string; a null type counts as neither a subscription nor a one-time
        // product.
        return BillingClient.ProductType.SUBS.equals(getType());
    }

    public boolean isOneTimePurchase() {
        return BillingClient.ProductType.INAPP.equals(getType());
    }

    public boolean isRecurring() {
        return isTypeSubs();
    }

    public boolean isLifetime() {
        // A one-time purchase always counts as lifetime; a subscription only when its plan says
        // so.
        return isOneTimePurchase() || (plan != null && Boolean.TRUE.equals(plan.getLifetime()));
    }

    public String getName() {
        // The remote-config name takes precedence over the store's title.
        if (plan != null && plan.getName() != null) {
            return plan.getName();
        }
        return productDetails != null ? productDetails.getName() : skuDetails.getTitle();
    }

    /** The plan's name as the current subscription is described. */
    public String subscriptionType() {
        return getName();
    }

    /**
     * Promoted plans show a discounted price next to the struck-through original: a one-time
     * product with a discount in its plan, or a subscription with an introductory price.
     */
    public boolean isPromoted() {
        if (isOneTimePurchase()) {
            if (plan == null || plan.getDiscount() == null) {
                return false;
            }
            try {
                // Example: "30" promotes; "0", a negative value or "abc" do not.
                return Float.parseFloat(plan.getDiscount()) > 0f;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Anything that is not a one-time product is promoted only when pricing has an intro
        // phase.
        return getIntroPrice() != null;
    }

    public PricingInfo.PricingPhase getBasePricing() {
        return pricing.getBase();
    }

    public PricingInfo.PricingPhase getIntroPrice() {
        return pricing.getIntro();
    }

    public boolean hasFreeTrial() {
        return pricing.getFreeTrial() != null;
    }

    /** ISO-8601 length of the free trial, empty without one. */
    public String getFreeTrialPeriod() {
        PricingInfo.PricingPhase trial = pricing.getFreeTrial();
        return trial != null ? trial.billingPeriod : "";
    }

    /** Base price in micros. */
    public long getPriceMicros() {
        PricingInfo.PricingPhase base = getBasePricing();
        // Micros are millionths of the currency unit: 4990000 is 4.99. 0 without a base phase.
        return base != null ? base.priceMicros : 0L;
    }

    /** Price of the first paid charge in micros: the introductory price when there is one. */
    public long getPriceAmountMicros() {
        PricingInfo.PricingPhase intro = getIntroPrice();
        // Example: an intro of 990000 before a base of 4990000 gives 990000.
        return intro != null ? intro.priceMicros : getPriceMicros();
    }

    /** The first phase of the offer as Play reports it, null without product details. */
    public ProductDetails.PricingPhase getFirstPricingPhase() {
        ProductDetails.SubscriptionOfferDetails offer = offerDetails.getValue();
        // An empty phase list gives null as well.
        if (offer == null || offer.getPricingPhases().getPricingPhaseList().isEmpty()) {
            return null;
        }
        return offer.getPricingPhases().getPricingPhaseList().get(0);
    }

    /** Base price, formatted; it is what each later billing period costs. */
    public String getOriginalPrice() {
        PricingInfo.PricingPhase base = getBasePricing();
        return base != null ? base.formattedPrice : "";
    }

    /** Price of the first paid charge, formatted. */
    public String getPrice() {
        PricingInfo.PricingPhase intro = getIntroPrice();
        return intro != null ? intro.formattedPrice : getOriginalPrice();
    }

    /** ISO-8601 billing period of the base price. */
    public String getPeriod() {
        PricingInfo.PricingPhase base = getBasePricing();
        return base != null ? base.billingPeriod : "";
    }

    /** ISO-8601 billing period of the first paid charge. */
    public String getBillingPeriod() {
        PricingInfo.PricingPhase intro = getIntroPrice();
        return intro != null ? intro.billingPeriod : getPeriod();
    }

    /** How many billing periods the first paid price is charged for. */
    public int getBillingPeriods() {
        PricingInfo.PricingPhase intro = getIntroPrice();
        // Example: an intro charged for 3 months gives 3; without an intro the price counts as one
        // period.
        return intro != null ? intro.billingCycleCount : 1;
    }
}
