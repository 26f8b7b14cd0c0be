package pricing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pricing phases of one offer, in the order they are charged: an optional free trial, an
 * optional discounted introductory price, then the base price.
 */
public final class PricingInfo {
    public final List<PricingPhase> phases;

    public PricingInfo(List<PricingPhase> phases) {
        // Wraps the list as a read-only view without copying it, so the caller must not change it
        // afterwards. The factories here pass fresh lists.
        this.phases = Collections.unmodifiableList(phases);
    }

    /**
     * One phase: its price, how often it is charged (ISO-8601 period, empty for a one-time charge)
     * and for how many billing periods.
     */
    public static final class PricingPhase {
        public final long priceMicros;
        public final String currencyCode;
        public final String formattedPrice;
        public final String billingPeriod;
        public final int billingCycleCount;

        public PricingPhase(long priceMicros, String currencyCode, String formattedPrice, String billingPeriod, int billingCycleCount) {
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
        }
    }

    /** The free phase, or null when the offer has no free trial. */
    public PricingPhase getFreeTrial() {
        // The first zero-price phase counts as the trial, wherever it sits.
        for (PricingPhase phase : phases) {
            if (phase.priceMicros == 0L) {
                return phase;
            }
        }
        return null;
    }

    /** The paid phase before the base price, or null when there is none. */
    public PricingPhase getIntro() {
        // The last phase is the base price and is never taken as the intro. Example: free, 0.99,
        // 4.99 gives 0.99; free, 4.99 gives null.
        for (int i = 0; i < phases.size() - 1; i++) {
            if (phases.get(i).priceMicros > 0L) {
                return phases.get(i);
            }
        }
        return null;
    }

    /** The last phase, charged for as long as the subscription runs. */
    public PricingPhase getBase() {
        // Null for an empty list, which none of the factories here build.
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    public static PricingInfo of(ProductDetails.SubscriptionOfferDetails offer) {
        List<PricingPhase> phases = new ArrayList<>();
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            phases.add(new PricingPhase(phase.getPriceAmountMicros(), phase.getPriceCurrencyCode(), phase.getFormattedPrice(),
                    phase.getBillingPeriod(), phase.getBillingCycleCount()));
        }
        return new PricingInfo(phases);
    }

    public static PricingInfo of(ProductDetails.OneTimePurchaseOfferDetails offer) {
        List<PricingPhase> phases = new ArrayList<>();
        // A one-time purchase is a single phase with an empty period, so it has no billing period
        // to repeat.
        phases.add(new PricingPhase(offer.getPriceAmountMicros(), offer.getPriceCurrencyCode(), offer.getFormattedPrice(), "", 1));
        return new PricingInfo(phases);
    }

    public static PricingInfo of(SkuDetails skuDetails) {
        List<PricingPhase> phases = new ArrayList<>();
        String currency = skuDetails.getPriceCurrencyCode();
        if (!TextUtils.isEmpty(skuDetails.getFreeTrialPeriod())) {
            // The trial phase has no formatted price and counts one cycle.
            phases.add(new PricingPhase(0L, currency, "", skuDetails.getFreeTrialPeriod(), 1));
        }
        if (skuDetails.getIntroductoryPriceAmountMicros() > 0L) {
            phases.add(new PricingPhase(skuDetails.getIntroductoryPriceAmountMicros(), currency, skuDetails.getIntroductoryPrice(),
                    skuDetails.getIntroductoryPricePeriod(), skuDetails.getIntroductoryPriceCycles()));
        }
        // The base price is listed last and counts one cycle, as getBase expects.
        phases.add(new PricingPhase(skuDetails.getPriceAmountMicros(), currency, skuDetails.getPrice(),
                skuDetails.getSubscriptionPeriod(), 1));
        return new PricingInfo(phases);
    }
}
