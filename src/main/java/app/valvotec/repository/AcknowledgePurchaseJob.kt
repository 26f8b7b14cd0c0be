/*
 * Sends a purchase token through the repository's billing client and turns the single result
 * delivered to a CompletableDeferred into a Boolean. A listener wraps the deferred. Each early
 * branch of the when hands the listener a result directly, and the last branch does so only when
 * the scheduled call returns null.
 */
package app.valvotec.repository

import kotlinx.coroutines.CompletableDeferred
import a4.a_2
import a4.e_2
import a4.g0_2
import a4.k_2
import a4.o0_2
import a4.p0_2
import android.text.TextUtils
import ixvelio.app.valvotec.repository.SubscriptionRepository

class AcknowledgePurchaseJob(private val purchaseToken: String?, private val repository: SubscriptionRepository) {

    suspend fun run(): Boolean {
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val acknowledgePurchaseParams = a_2()
        acknowledgePurchaseParams.a = purchaseToken

        val client = repository.billingClient ?: return false

        val ref = CompletableDeferred<Any?>()
        val listener = e_2(ref)

        when {
            !client.w() -> listener.a(g0_2.l)

            TextUtils.isEmpty(acknowledgePurchaseParams.a) -> listener.a(g0_2.i)

            !client.m -> listener.a(g0_2.b)

            client.A(
                o0_2(
                    client,
                    acknowledgePurchaseParams,
                    listener
                ), 30000L, p0_2(listener, 0), client.x()
            ) == null -> {
                listener.a(client.z())
            }
        }

        // Success needs a non-null result whose a field is 0; any other result gives false.
        val billingResult = ref.s() as k_2?
        return billingResult != null && billingResult.a == 0
    }
}
