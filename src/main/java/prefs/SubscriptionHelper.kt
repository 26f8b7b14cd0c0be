package prefs

import android.content.Context
import ixvelio.app.valvotec.IxveLioApplication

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
        preferences.edit()
            .putString(SUBSCRIPTION_TYPE, type)
            .putBoolean(SUBSCRIPTION_LIFETIME, isLifetime)
            .putLong(SUBSCRIPTION_EXPIRED_AT, expiredAt)
            .apply()
    }
}
