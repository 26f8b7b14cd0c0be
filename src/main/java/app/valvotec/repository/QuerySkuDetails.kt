/*
 * Builds plan details for the configured premium plans through the SKU-details API. Two async
 * tasks on the caller's scope fetch the subscription and in-app SKUs at the same time. Null
 * results are dropped. Each list is sorted by the plan order in the config and the lists are
 * joined with subscriptions first. A SKU with no matching plan gets index -1 and sorts to the
 * front.
 */
package app.valvotec.repository

import app.valvotec.billing.PlanDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.valvotec.repository.SubscriptionRepository

suspend fun querySkuDetails(repository: SubscriptionRepository, coroutineScope: CoroutineScope): List<PlanDetails> {
    val result = listOf(
            coroutineScope.async {
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                val ids = plans.filter { it.isSubscription() }.map { it.productId ?: "" }
                repository.fetchSkuDetails("subs", ids)
            },
            coroutineScope.async {
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                val ids = plans.filter { it.isInApp() }.map { it.productId ?: "" }
                repository.fetchSkuDetails("inapp", ids)
            }
    ).awaitAll().filterNotNull()
            .map { skuDetailsResult ->
                val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                // order follows the configured plans
                (skuDetailsResult.skuDetailsList ?: emptyList())
                        .sortedBy { skuDetails -> plans.indexOfFirst { it.productId == skuDetails.sku } }
            }
            .flatten()
            .map { PlanDetails(RemoteConfigRepository.getPremiumPlans()?.find{ premiumPlan -> premiumPlan.productId == it.sku }, productDetails = null, skuDetails = it) }

    // Each entry holds the first plan whose productId equals the SKU, or null, together with its
    // skuDetails; productDetails stays null.
    return result
}
