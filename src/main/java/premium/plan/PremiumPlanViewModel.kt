/*
 * Drives a premium-plan purchase screen on top of Google Play Billing: it builds billing flow
 * parameters from a chosen BillingPlan, starts the flow through the repository's billing client,
 * and reports failures to Firebase Analytics and to loadingState. Purchase results arrive through
 * onSubscriptionStatus, which forwards them into purchaseChannel and posts a Subscription event.
 * Several paths write loadingState: startLoading, loadInitialPlans, fetchPurchases, failed
 * launches and the acknowledge observer started in init, so the most recent writer decides what
 * the screen shows. Sends on purchaseChannel wait until launchBilling(activity) is iterating it.
 */
package premium.plan

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.LaunchBillingFlowJob
import app.network.utils.CallRequest
import app.network.utils.safeApiCall
import billing.BillingPlan
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.error.PurchaseFailedException
import ixvelio.app.valvotec.network.model.CustomResult
import ixvelio.app.valvotec.network.model.IpInfoModel
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import timber.log.Timber
import util.maps.m_2
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject

class PremiumPlanViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    call: CallRequest
) : BaseViewModel(application, call, bitmapHandler, subscriptionRepository) {

    val subscriptionState = MutableStateFlow<List<BillingPlan>>(emptyList())
    /**
     * Written with postValue, so observers receive the value on the main thread whichever thread
     * posts it.
     */
    val subscriptionEvent: MutableLiveData<Subscription> = MutableLiveData()
    /**
     * Created with default capacity, which is a rendezvous channel: each send suspends until a
     * receiver takes the list, so processStatus and fetchPurchases wait for
     * launchBilling(activity) to be looping.
     */
    val purchaseChannel = Channel<List<Purchase>>()
    /**
     * Starts hidden; in this class PurchaseFailed is set only after a launch returns a non-zero
     * response code.
     */
    val loadingState = MutableStateFlow<PurchaseUiState>(PurchaseUiState.HideLoading)

    /**
     * nextBillingDate defaults to the moment each instance is built, because the default
     * expression is evaluated on every construction.
     */
    data class Subscription(
        val plan: Int,
        val type: String = "",
        val isLifetime: Boolean = false,
        val nextBillingDate: Date = Calendar.getInstance().time
    )

    /**
     * Runs the base handling first, then processes the status in a coroutine because processStatus
     * suspends on the channel send.
     */
    override fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        super.onSubscriptionStatus(purchaseToBillingPlans)

        viewModelScope.launch {
            processStatus(purchaseToBillingPlans)
        }

    }

    /**
     * Logs the attempt, then builds parameters from productDetails when present and falls back to
     * skuDetails otherwise.
     */
    fun launchBillingFlow(activity: FragmentActivity, billingPlan: BillingPlan) {
        val productId = billingPlan.productId()
        val purchasingBundle = Bundle().apply {
            putAll(
                bundleOf(
                    Pair("product_id", productId)
                )
            )
        }
        Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASING", purchasingBundle)
        val flowParams: BillingFlowParams
        val productDetails = billingPlan.productDetails
        if (productDetails != null) {
            val flowParamsBuilder = BillingFlowParams.newBuilder().apply {
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                paramsBuilder.setProductDetails(productDetails)
                // The selected offer's token, or an empty string when no offer is selected.
                val offer = billingPlan.offerDetails.value
                paramsBuilder.setOfferToken(offer?.offerToken ?: "")
                setProductDetailsParamsList(listOf(paramsBuilder.build()))
            }
            flowParams = flowParamsBuilder.build()
        } else {
            // With neither productDetails nor skuDetails, returns after the attempt event was
            // already logged, with no failure event and no loadingState change.
            val skuDetails: SkuDetails = billingPlan.skuDetails ?: return

            val flowParamsBuilder = BillingFlowParams.newBuilder().apply {
                setSkuDetails(skuDetails)
            }

            flowParams = flowParamsBuilder.build()
        }
        val billingResult = launchBillingFlow(activity, flowParams)

        // Code 0 is BillingResponseCode.OK; any other code, including the -1 produced below when
        // the client is not ready, is logged and surfaced as a failed purchase.
        if (billingResult.responseCode != 0) {
            PurchaseFailedException("Unable to purchase product ${billingPlan.productId()}, error: ${billingResult.debugMessage}").also {
                Timber.e(it)
            }
            val failedBundle = Bundle().apply {
                putAll(
                    bundleOf(
                        Pair("product_id", billingPlan.productId()),
                        Pair("response_code", billingResult.responseCode.toString())
                    )
                )
            }
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedBundle)
            // A StateFlow keeps only its latest value, so a slow collector may see only
            // PurchaseFailed and never the HideLoading written just before it.
            loadingState.value = PurchaseUiState.HideLoading
            loadingState.value = PurchaseUiState.PurchaseFailed
        }
    }


    /**
     * When the repository is not ready, it starts a reconnection job on the repository's scope and
     * returns a built result with code -1 instead of launching, so the user has to retry once the
     * connection is up.
     */
    private fun launchBillingFlow(
        activity: FragmentActivity, params: BillingFlowParams
    ): BillingResult {
        val repository = subscriptionRepository
        if (!repository.isReady) {
            val exception = Exception("launchBillingFlow: BillingClient is not ready")
            // Timber.tag applies only to the next log call on this thread, which is the error
            // logged below.
            Timber.tag("LogService")
            Timber.e(exception, "launchBillingFlow")
            repository.scope.launch { LaunchBillingFlowJob(repository).run() }
            return BillingResult.newBuilder().setResponseCode(-1)
                .setDebugMessage("BillingClient is not ready").build()
        }
        // Non-null assertion: throws if isReady is true while billingClient is still null.
        val client = repository.billingClient!!
        return client.launchBillingFlow(activity, params)
    }

    /**
     * Behaves exactly like subscribe below; both only start the billing flow for the given plan.
     */
    fun launchBilling(activity: FragmentActivity, billingPlan: BillingPlan) {
        launchBillingFlow(activity, billingPlan)
    }

    fun subscribe(activity: FragmentActivity, billingPlan: BillingPlan) {
        launchBillingFlow(activity, billingPlan)
    }

    /**
     * Billing setup for a screen in the started state: connects the billing client, then hands
     * every purchase found (bought or restored) back to the screen's caller.
     */
    suspend fun launchBilling(activity: PremiumPlanActivity) {
        // After connecting, the loop suspends on the channel until it is closed or the calling
        // coroutine is cancelled, so the caller should tie it to the screen's lifecycle; empty
        // lists are skipped without calling ResultFinisher.
        if (!subscriptionRepository.isReady) subscriptionRepository.startConnection()
        for (purchases in purchaseChannel) {
            if (purchases.isNotEmpty()) ResultFinisher(activity).invoke()
        }
    }

    /** Shows the loading state until the first plans and purchases are loaded. */
    fun startLoading() {
        loadingState.value = PurchaseUiState.ShowLoading
    }

    /** Connects billing and loads the plans and the user's purchases. */
    suspend fun loadInitialPlans() {
        // If the connection fails, no plans or purchases are loaded, yet loading is still hidden
        // below.
        if (subscriptionRepository.startConnection()) {
            subscriptionRepository.loadAllPlans()
            subscriptionRepository.queryPurchases()
        }
        loadingState.value = PurchaseUiState.HideLoading
    }

    /** Publishes the plans to offer, in the remote config's order. */
    fun launchQuery() {
        viewModelScope.launch {
            QuerySubscriptions(this@PremiumPlanViewModel).execute()
        }
    }

    fun queryPurchased() {
        viewModelScope.launch {
            fetchPurchases()
        }
    }

    /**
     * Reads only the repository's current purchase value through first(), not later updates.
     */
    private suspend fun fetchPurchases() {
        loadingState.value = PurchaseUiState.ShowLoading
        val purchases =
            subscriptionRepository.purchases.asStateFlow().first() as List<Purchase>?

        purchases ?: return
        loadingState.value = PurchaseUiState.HideLoading
        // purchaseState 4 marks a pending purchase
        if (purchases.any { it.purchaseState != Purchase.PurchaseState.PENDING })
            purchaseChannel.send(purchases)

    }

    /**
     * Both coroutines start at construction and live as long as viewModelScope; the acknowledge
     * observer keeps overriding loadingState whenever the repository flag changes.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            checkCountry(call)
        }

        viewModelScope.launch {
            observeAcknowledgeInProgress(subscriptionRepository)
        }

    }

    /**
     * A stored non-empty code returns early, so the IP lookup runs only while none is saved; a
     * failed call or empty country leaves preferences unchanged and the next instance tries again.
     */
    private suspend fun checkCountry(call: CallRequest) {
        val countryCode = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getString("COUNTRY_CODE", null)
        if (!countryCode.isNullOrEmpty()) return

        val result = safeApiCall { call.getIpInfo() }

        ((result as? CustomResult.Success)?.data as IpInfoModel?)?.let { ipInfoModel ->
            val country = ipInfoModel.country
            if (!country.isNullOrEmpty()) {
                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putString("COUNTRY_CODE", country).apply()
            }
        }


    }

    /**
     * collect does not return while the flow stays active, so this coroutine runs until the scope
     * is cancelled.
     */
    private suspend fun observeAcknowledgeInProgress(subscriptionRepository: SubscriptionRepository) {
        subscriptionRepository.acknowledgeInProgress
        .collect { status ->
            if (status) {
                loadingState.value = PurchaseUiState.ShowLoading
            } else {
                loadingState.value = PurchaseUiState.HideLoading
            }
        }
    }

    /**
     * Sends every purchase into the channel before posting the Subscription event, so the event
     * waits until a receiver takes the list; the event always uses plan 2 and takes its type from
     * the second element of the pair returned by m_2.F.
     */
    private suspend fun processStatus(status: List<Pair<Purchase, BillingPlan?>>) {
        if (status.isEmpty()) {
            // On an empty status only updateActivePurchase runs; no channel send and no
            // Subscription event happen.
            updateActivePurchase(m_2.G(status))
            return

        }
        purchaseChannel.send(status.map { it.first })
        val plan = (m_2.F(status) as Pair<Purchase, BillingPlan?>).second
        subscriptionEvent.postValue(
            Subscription(
                plan = 2,
                type = plan?.subscriptionType() ?: "",
                isLifetime = f8.a_2.d(plan?.isLifetime())
            )
        )
        updateActivePurchase(m_2.G(status))
    }
}
