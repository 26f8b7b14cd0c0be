/*
 * Connects to Play Billing, keeps the user's completed subscription purchases and the subscription
 * product details for the remote config's premium plans, and exposes both as state flows. onCreate
 * opens the connection, then loads product details and processes the current subscriptions in
 * parallel; onPurchasesUpdated sends later purchase changes through the same processPurchases
 * path. Every query first goes through startConnection, which reuses a ready client or builds a
 * new one and uses connectionInProgress so callers wait for a connection attempt already under
 * way. processPurchases acknowledges unacknowledged purchases before publishing them.
 * getDiscountPercent reads the loaded details once and caches the largest percentage it finds.
 */
package ixvelio.app.valvotec.repository

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import billing.ProductInfo

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.valvotec.repository.RemoteConfigRepository

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import app.network.utils.CallRequest

import timber.log.Timber

/**
 * Observes a lifecycle owner to open and close the billing connection, and is registered as the
 * purchases-updated listener of every client it builds.
 */
class SubscriptionRepository(
    private val context: Context,
    private val remoteConfig: RemoteConfigRepository,
    private val call: CallRequest
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Replaced by startConnection when absent or closed, and set to null by onDestroy; every call
     * on it is null-safe.
     */
    var billingClient: BillingClient? = null

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and the scope is
     * not tied to any lifecycle owner.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Stays null until processPurchases first emits; after that it holds only PURCHASED entries,
     * or an empty list when the update had none.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)

    /**
     * Stays null until loadPurchases finishes; getDiscountPercent reads whatever value it holds at
     * that moment.
     */
    val queriedPurchases = MutableStateFlow<List<ProductInfo>?>(null)

    /**
     * True while processPurchases is acknowledging purchases, and reset to false before the
     * purchase list is emitted.
     */
    val acknowledgeInProgress = MutableStateFlow(false)

    /**
     * True only between starting a billing connection and its setup or disconnect callback;
     * startConnection waits on it.
     */
    private val connectionInProgress = MutableStateFlow(false)

    // Cache giá trị discount percent.
    // -1: Chưa tính; >= 0: Đã tính (0 nếu không tìm thấy hoặc không có discount).
    private var cachedDiscountPercent: Int = -1

    /**
     * Failures while connecting are only logged; the two queries are launched only when the
     * connection result is OK.
     */
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            runCatching {
                val result = startConnection()
                if (result) {
                    // Both jobs run in the repository scope, so they keep running after the
                    // owner's lifecycleScope is cancelled, and they run concurrently.
                    scope.launch { loadPurchases() }
                    scope.launch {
                        processPurchases(queryPurchasesOfType(BillingClient.ProductType.SUBS)?.purchasesList)
                    }
                }
            }.onFailure { ignore ->
                Timber.e(ignore)
            }
        }
    }

    /**
     * The client is ended and dropped only when it reports ready; otherwise it is kept as it is.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isReady) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Purchases are processed only for an OK response; any other code is logged and reported to
     * analytics together with the first product of the first purchase, when there is one.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases)
        } else {
            val throwable = Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
            Timber.e(throwable)

            val skuId: String = purchases?.firstOrNull()?.products.orEmpty().firstOrNull() ?: ""
            val responseCode = billingResult.responseCode
            val params = Bundle()
            params.putAll(
                bundleOf(
                    "product_id" to skuId,
                    "response_code" to responseCode.toString()
                )
            )
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", params)
        }
    }

    /**
     * Trả về discount percent lớn nhất: so sánh giá gốc với giá khuyến mãi
     * của các sản phẩm đã query.
     */
    suspend fun getDiscountPercent(): Int {
        // Once any branch below has stored a value, later calls return it directly, because
        // nothing else in the class writes the cache.
        val cached = cachedDiscountPercent
        if (cached != -1) return cached

        val plans = RemoteConfigRepository.getPremiumPlans().orEmpty()
        // The plan ids are used only to decide whether any plan exists; the percentage itself is
        // computed from queriedPurchases.
        val productIds = plans.map { it.productId ?: "" }.filter { it.isNotEmpty() }

        if (productIds.isEmpty()) {
            cachedDiscountPercent = 0
            return 0
        }

        // first() on a StateFlow returns the current value without waiting, so a call made before
        // loadPurchases finishes sees null and caches 0 for good.
        val skuList = queriedPurchases.asStateFlow().first()
        if (skuList != null) {
            var result = 0
            skuList.filter { it.isTypeSubs }.forEach { skuDetails ->
                val promotionalPrice = skuDetails.priceAmountMicros

                // Falls back from the first pricing phase to the legacy SKU price, and then to 0.
                val marketPrice = skuDetails.firstPricingPhase?.priceAmountMicros
                    ?: skuDetails.skuDetails?.priceAmountMicros
                    ?: 0L

                // Example: priceAmountMicros 120,000,000 and a first-phase price of 90,000,000
                // give 30,000,000 / 120,000,000 * 100 = 25. A result replaces the running maximum
                // only when it is larger than that maximum, so negative values leave the result at
                // 0.
                val discountPercent = ((promotionalPrice - marketPrice).toFloat() / skuDetails.priceAmountMicros * 100).toInt()
                if (discountPercent > result) {
                    result = discountPercent
                }
            }
            cachedDiscountPercent = result
        } else {
            cachedDiscountPercent = 0
        }
        return cachedDiscountPercent
    }

    val isReady: Boolean get() = billingClient?.isReady == true

    /**
     * Filters the purchases and, only when the list is new, acknowledges every unacknowledged one
     * before emitting the list to purchases.
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        // Chỉ xử lý các purchase đã hoàn tất thanh toán (bỏ qua PENDING / UNSPECIFIED)
        val completedPurchases = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // A null input or a list equal to the current value skips acknowledgement and only
        // re-emits it, with an empty list standing in for null.
        if (completedPurchases == null || completedPurchases == this@SubscriptionRepository.purchases.value) {
            scope.launch {
                this@SubscriptionRepository.purchases.emit(completedPurchases ?: emptyList<Purchase>())
            }
            return
        }
        scope.launch {
            var hasAcknowledged = false

            // Đánh dấu đang xác nhận nếu có purchase chưa được xác nhận
            acknowledgeInProgress.update { completedPurchases.any { !it.isAcknowledged } }

            // Xác nhận (acknowledge) các purchase chưa được xác nhận.
            completedPurchases.filterNot {
                it.isAcknowledged
            }.forEach { purchase ->
                val accessToken = purchase.purchaseToken
                // A null client or any response other than OK counts as not acknowledged, and that
                // purchase is skipped without a retry.
                val ack = withContext(Dispatchers.IO) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(accessToken).build()
                    billingClient?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
                }
                if (ack) {
                    hasAcknowledged = true
                    val skuId = purchase.products.firstOrNull() ?: ""
                    scope.launch(Dispatchers.IO) { Timber.d("Purchase acknowledged: $skuId") }
                }
            }
            if (hasAcknowledged) {
                // Product details are reloaded and awaited only when at least one acknowledgement
                // succeeded, before the flag is cleared.
                coroutineScope { loadPurchases() }
            }

            acknowledgeInProgress.update { false }
            // The list emitted here is the filtered list captured before acknowledgement began.
            this@SubscriptionRepository.purchases.emit(completedPurchases)
        }

    }

    /** Loads the product details of the remote config's plans into queriedPurchases. */
    suspend fun loadAllPlans() = loadPurchases()

    /** Queries the user's subscriptions and processes them as purchase updates are. */
    suspend fun queryPurchases() {
        processPurchases(queryPurchasesOfType(BillingClient.ProductType.SUBS)?.purchasesList)
    }

    /**
     * The result of the connection attempt is ignored, so on failure the queries below run against
     * whatever client exists.
     */
    private suspend fun loadPurchases() {
        // Đảm bảo client đã sẵn sàng trước khi query
        if (!isReady) startConnection()

        // Sử dụng SkuDetails hoặc ProductDetails tuỳ theo việc client có hỗ trợ PRODUCT_DETAILS hay không
        val productDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK
        // Both branches read the same plan ids and wrap each returned entry in ProductInfo, so
        // consumers never see which billing API was used.
        val result = if (!productDetailsSupported) supervisorScope {
            val productIds = ArrayList(RemoteConfigRepository.getPremiumPlans().orEmpty().mapNotNull { it.productId })
            fetchSkuDetails(BillingClient.SkuType.SUBS, productIds).skuDetailsList.orEmpty().map { ProductInfo(it) }
        } else supervisorScope {
            val productIds = ArrayList(RemoteConfigRepository.getPremiumPlans().orEmpty().mapNotNull { it.productId })
            queryProductDetails(BillingClient.ProductType.SUBS, productIds).productDetailsList.orEmpty().map { ProductInfo(it) }
        }

        // An empty or failed query replaces the previous details with an empty list.
        queriedPurchases.update { result }
    }

    /**
     * Query available products details for multiple products at the same time
     *
     * @param skuType the type of product, could be [BillingClient.ProductType.INAPP] or [BillingClient.ProductType.SUBS]
     * @param skuList the list of product ids used to query
     * @return result as [ProductDetailsResult]
     */
    private suspend fun queryProductDetails(skuType: String, skuList: ArrayList<String>): ProductDetailsResult {
        // The early return avoids calling the billing client for an empty list and gives a default
        // BillingResult with no details.
        if (skuList.isEmpty()) {
            // Skip the query for product details if the product ids list is empty.
            return ProductDetailsResult(BillingResult(), emptyList())
        }

        // Each id becomes its own Product entry, and all entries share the single type passed in.
        val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
        skuList.forEach { item ->
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId(item).setProductType(skuType)
                .build()
            productList.add(product)
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        return withContext(Dispatchers.IO) {
            // Without a client the same empty result is returned as for an empty id list.
            billingClient?.queryProductDetails(params) ?: ProductDetailsResult(BillingResult(), emptyList())
        }

    }


    /**
     * Returns null when no client exists after the connection attempt.
     */
    private suspend fun queryPurchasesOfType(@BillingClient.ProductType productType: String): PurchasesResult? {
        // Đảm bảo client đã sẵn sàng trước khi query
        if (!isReady) startConnection()
        return withContext(Dispatchers.IO) {
            billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build())
        }
    }


    private suspend fun fetchSkuDetails(skuType: String, skuList: ArrayList<String>): SkuDetailsResult {
        if (skuList.isEmpty()) {
            // Skip the query for product details if the product ids list is empty.
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(skuType)
            .setSkusList(skuList)
            .build()

        // Unlike the product-details query, this query runs on the Main dispatcher.
        return withContext(Dispatchers.Main) {
            billingClient?.querySkuDetails(skuDetailsParams) ?: SkuDetailsResult(BillingResult(), emptyList())
        }
    }


    /**
     * Returns true when the client is already ready or its setup finishes with OK. It returns
     * false when setup fails or the service disconnects before setup finishes.
     */
    suspend fun startConnection(): Boolean {
        // Chờ lần kết nối đang chạy kết thúc
        if (connectionInProgress.value) {
            // Suspends until the running attempt clears the flag, then re-checks readiness below
            // instead of starting a second connection.
            connectionInProgress.filter { !it }.first()
        }
        return suspendCancellableCoroutine { cont ->
            val client = billingClient
            // A closed client cannot be reused, so a fresh one is built with this repository as
            // its listener and with pending purchases enabled.
            if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this@SubscriptionRepository)
                    .enablePendingPurchases()
                    .build()
            }
            val existConnection = billingClient?.isReady == true
            if (existConnection) {
                cont.resume(true)
                return@suspendCancellableCoroutine
            }

            // Set only when a real connection attempt starts; both callbacks below clear it.
            connectionInProgress.update { true }

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The check on isActive stops a second callback, or a cancelled caller, from
                    // resuming the continuation again.
                    if (cont.isActive) {
                        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        connectionInProgress.update { false }
                        cont.resume(ok)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) {
                        connectionInProgress.update { false }
                        cont.resume(false)
                    }
                }
            })
        }
    }
}
