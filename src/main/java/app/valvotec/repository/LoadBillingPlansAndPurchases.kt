/*
 * Suspends until the repository's purchase loading finishes, running it inside a fresh coroutine
 * scope.
 */
package app.valvotec.repository

import kotlinx.coroutines.coroutineScope
import ixvelio.app.valvotec.repository.SubscriptionRepository

suspend fun loadBillingPlansAndPurchases(repository: SubscriptionRepository) {
    coroutineScope {
        repository.loadPurchases()
    }
}
