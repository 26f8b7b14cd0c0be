/*
 * Running the job only delegates to the repository's purchase loading.
 */
package app.valvotec.repository

import ixvelio.app.valvotec.repository.SubscriptionRepository

class LoadBillingPlansJob(private val repository: SubscriptionRepository) {
    suspend fun run() {
        repository.loadPurchases()
    }
}
