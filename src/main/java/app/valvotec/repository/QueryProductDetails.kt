/*
 * Builds plan details for the configured premium plans through the product-details API. Two async
 * tasks on the caller's scope query the subscription and in-app product IDs at the same time. Null
 * results are dropped. Each list is sorted by its plan's position in the config, and the lists are
 * joined with subscriptions first. Each entry is paired with the first plan that has the same
 * product ID, or null if none matches.
 */
package app.valvotec.repository

import app.valvotec.billing.PlanDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Details whose ID matches no plan get index -1 from indexOfFirst, so they sort ahead of every
 * matched entry, and the stable sort keeps their relative order.
 */
suspend fun queryProductDetails(repository: SubscriptionRepository, coroutineScope: CoroutineScope): List<PlanDetails> {
    val result = listOf(
            coroutineScope.async {
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                val ids = plans.filter { it.isSubscription() }.map { it.productId ?: "" }
                repository.queryProductDetails("subs", ids)
            },
            coroutineScope.async {
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                val ids = plans.filter { it.isInApp() }.map { it.productId ?: "" }
                repository.queryProductDetails("inapp", ids)
            }
    ).awaitAll().filterNotNull()
            .map { productDetailsResult ->
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                // order follows the configured plans
                (productDetailsResult.productDetailsList ?: emptyList())
                        .sortedBy { productDetails -> plans.indexOfFirst { it.productId == productDetails.productId } }
            }.flatten()
            .map { PlanDetails(RemoteConfigRepository.getPremiumPlans()?.find{ premiumPlan -> premiumPlan.productId == it.productId }, productDetails = it, skuDetails = null) }

    // skuDetails is always null in these entries; only productDetails is filled.
    return result
}
