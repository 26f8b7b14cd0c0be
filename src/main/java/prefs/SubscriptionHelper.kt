package prefs

import android.content.Context
import billing.Product
import com.android.billingclient.api.Purchase
import ixvelio.app.valvotec.IxveLioApplication
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The active subscription as last stored in the "snap_edit" preferences: its plan name, whether it
 * is a lifetime purchase, and when it expires.
 */
object SubscriptionHelper {
    private const val SUBSCRIPTION_TYPE = "SUBSCRIPTION_TYPE"
    private const val SUBSCRIPTION_LIFETIME = "SUBSCRIPTION_LIFETIME"
    private const val SUBSCRIPTION_EXPIRED_AT = "SUBSCRIPTION_EXPIRED_AT"

    private val preferences
        get() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSubscriptionType(): String? = preferences.getString(SUBSCRIPTION_TYPE, null)

    @JvmStatic
    fun isLifetime(): Boolean = preferences.getBoolean(SUBSCRIPTION_LIFETIME, false)

    /** Stores the active subscription, or clears it when type is null. */
    @JvmStatic
    fun saveSubscription(type: String?, isLifetime: Boolean, expiredAt: Long) {
        // A null type removes the key, since putString with null acts as a remove; the other two
        // values are still written. apply writes to disk later.
        preferences.edit()
            .putString(SUBSCRIPTION_TYPE, type)
            .putBoolean(SUBSCRIPTION_LIFETIME, isLifetime)
            .putLong(SUBSCRIPTION_EXPIRED_AT, expiredAt)
            .apply()
    }

    /**
     * Stores the purchase with its plan as the active subscription, or clears it when there is
     * none. A subscription expires when its next billing period starts: the purchase time moved on
     * through the plan's pricing phases (a free trial first) past now. A lifetime plan never does.
     */
    @JvmStatic
    fun saveSubscription(active: Pair<Purchase, Product?>?) {
        // No purchase clears the stored subscription.
        val (purchase, plan) = active ?: return saveSubscription(null, false, 0L)
        // A purchase without a known plan is never treated as lifetime.
        val lifetime = plan?.isLifetime() == true
        // Uses the device's time zone, so month-long periods follow the local calendar.
        var time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(purchase.purchaseTime), ZoneId.systemDefault())
        val phases = plan?.pricing?.phases.orEmpty()
        phases.forEachIndexed { index, phase ->
            val period = runCatching { Period.parse(phase.billingPeriod) }.getOrNull()?.takeUnless { it.isZero } ?: return@forEachIndexed
            // The last phase repeats until now is passed. Earlier phases run their cycle count,
            // and always at least once.
            var cycles = if (index == phases.lastIndex) Int.MAX_VALUE else maxOf(phase.billingCycleCount, 1)
            // Stops as soon as time is after now, so later phases then add nothing. Example: a
            // purchase ten days ago with a P7D trial and a P1M base lands one month after three
            // days ago.
            while (cycles-- > 0 && !time.toInstant().isAfter(Instant.now())) time = time.plus(period)
        }
        // Without a plan, the first product id names the subscription. A lifetime plan stores 0 as
        // its expiry.
        saveSubscription(plan?.subscriptionType() ?: purchase.products.firstOrNull(), lifetime, if (lifetime) 0L else time.toInstant().toEpochMilli())
    }
}
