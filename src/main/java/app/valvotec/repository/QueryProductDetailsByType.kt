/*
 * Runs a product-details query with the given parameters through the repository's billing client.
 * It returns null without querying when that client is null.
 */
package app.valvotec.repository

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import ixvelio.app.valvotec.repository.SubscriptionRepository

suspend fun queryProductDetailsByType(repository: SubscriptionRepository, queryProductParams: QueryProductDetailsParams): ProductDetailsResult? {
    val billingClient = repository.billingClient ?: return null
    return billingClient.queryProductDetails(queryProductParams)
}
