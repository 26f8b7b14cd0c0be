/*
 * Fetches the owned purchases of one product type from the repository's billing client. A null
 * type throws IllegalArgumentException, and a missing client or any non-OK response code yields
 * null.
 */
package app.valvotec.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.valvotec.repository.SubscriptionRepository

suspend fun queryPurchasesByType(productType: String?, repository: SubscriptionRepository): List<Any>? {
    if(productType == null) throw IllegalArgumentException("Product type must be set")
    val billingClient = repository.billingClient ?: return null
    val purchasesResult = billingClient.queryPurchasesAsync(productType)
    return if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchasesResult.purchasesList else null
}
