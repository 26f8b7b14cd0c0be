package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.google.gson.annotations.SerializedName

/**
 * One plan of the remote "PREMIUM_PLANS" list; type is the Play product type ("subs" or "inapp").
 * Every field has a default, so a plan missing a key still parses.
 */
@Keep
data class PremiumPlan(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("index")
    val index: Int = 0,
    @SerializedName("show")
    val show: Boolean = true,
    @SerializedName("isBest")
    val isBest: Boolean? = null,
    @SerializedName("lifetime")
    val lifetime: Boolean? = null,
    @SerializedName("discount")
    val discount: String? = null,
) {
    /**
     * Compares with the Play constant "subs". A null or unknown type is neither a subscription nor
     * in-app.
     */
    fun isSubscription(): Boolean = type == BillingClient.ProductType.SUBS

    /**
     * Compares with the Play constant "inapp".
     */
    fun isInApp(): Boolean = type == BillingClient.ProductType.INAPP
}
