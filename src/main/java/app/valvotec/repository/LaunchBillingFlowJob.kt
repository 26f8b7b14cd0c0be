/*
 * Running the job only asks the repository to start its connection.
 */
package app.valvotec.repository

import ixvelio.app.valvotec.repository.SubscriptionRepository

class LaunchBillingFlowJob(private val repository: SubscriptionRepository) {
    suspend fun run() {
        repository.startConnection()
    }
}
