package premium.plan

import a4.g0_2
import a4.j_2
import a4.k_2
import a4.l_2
import a4.w_2
import a4.x_2
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flow2.BaseCall
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.LaunchBillingFlowJob
import app.network.utils.CallRequest
import app.network.utils.safeApiCall
import billing.BillingPlan
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.xr0
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0_2
import n8.i_2
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.error.PurchaseFailedException
import ixvelio.app.valvotec.network.model.CustomResult
import ixvelio.app.valvotec.network.model.IpInfoModel
import ixvelio.app.valvotec.repository.SubscriptionRepository
import util.maps.m_2
import util.maps.o_2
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
) : BaseCall(application, call, bitmapHandler, subscriptionRepository) {

    val subscriptionState = MutableStateFlow(o_2.c)
    val subscriptionEvent: MutableLiveData<Subscription> = MutableLiveData()
    val purchaseChannel = Channel<List<Purchase>>()
    val loadingState = MutableStateFlow<PurchaseUiState>(PurchaseUiState.HideLoading)

    data class Subscription(
        val plan: Int,
        val type: String = "",
        val isLifetime: Boolean = false,
        val nextBillingDate: Date = Calendar.getInstance().time
    )

    override fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        super.onSubscriptionStatus(purchaseToBillingPlans)

        viewModelScope.launch {
            processStatus(purchaseToBillingPlans)
        }

    }

    fun launchBillingFlow(activity: FragmentActivity, billingPlan: BillingPlan) {
        val productId = billingPlan.productId()
        val purchasingBundle = Bundle().apply {
            putAll(
                f8.a_2.a(
                    Pair("product_id", productId)
                )
            )
        }
        pa.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASING", purchasingBundle, false)
        val billingResult: j_2
        val productDetails = billingPlan.productDetails
        if (productDetails != null) {
            val productDetailsParams = j_2.a_2().apply {
                val paramsBuilder = j_2.b_2.a_2()
                paramsBuilder.a = productDetails
                if (productDetails.a() != null) {
                    paramsBuilder.b = productDetails.a()!!.d
                }
                // This overwrites the value set just above, so the selected offer's token wins, or
                // an empty string when no offer is selected.
                val offer = billingPlan.offerDetails.value as l_2.d_2?
                paramsBuilder.b = offer?.a ?: ""
                if (paramsBuilder.a == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                // Sets a single product-details param, so the launch below only takes the
                // product-details path with one product.
                a = ArrayList(xr0.p(j_2.b_2(paramsBuilder)))
            }
            billingResult = productDetailsParams.a()
        } else {
            // Returns silently when the plan has neither product details nor SKU details, so no
            // purchasing-failed event is logged.
            val skuDetails: SkuDetails = billingPlan.skuDetails ?: return

            val productDetailsParams = j_2.a_2().apply {
                val skuDetailsList = ArrayList<SkuDetails>()
                skuDetailsList.add(skuDetails)
                b = skuDetailsList
            }

            billingResult = productDetailsParams.a()
        }
        val responseCode = launchBillingFlow(activity, billingResult)

        // Zero is the success code; any other code, including the -1 from a not-ready repository,
        // is reported as a PurchaseFailedException and logged as a failed purchase with its code.
        if (responseCode.a != 0) {
            PurchaseFailedException("Unable to purchase product ${billingPlan.productId()}, error: ${responseCode.b}").also {
                bk.a_2.a.g(it)
            }
            val failedBundle = Bundle().apply {
                putAll(
                    f8.a_2.a(
                        Pair("product_id", billingPlan.productId()),
                        Pair("response_code", responseCode.a.toString())
                    )
                )
            }
            pa.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASED_FAILED", failedBundle, false)
        }
    }


    private fun launchBillingFlow(
        activity: FragmentActivity, params: j_2
    ): k_2 {
        val repository = subscriptionRepository
        // When the repository is not ready, the launch is not attempted; a reconnect job is
        // started and -1 is returned, so the user has to tap again after it connects.
        if (!repository.isReady()) {
            val exception = Exception("launchBillingFlow: BillingClient is not ready")
            val logger = bk.a_2.a
            logger.j("LogService")
            logger.e(exception, "launchBillingFlow")
            repository.scope.launch(block = LaunchBillingFlowJob(repository, null))
            val notReadyResult = k_2()
            notReadyResult.a = -1
            notReadyResult.b = "BillingClient is not ready"
            return notReadyResult
        }
        val client = repository.billingClient!!
        // Each early return below first passes the same result to client.y, so the rejection is
        // also delivered to the client's result path.
        if (!client.w()) {
            client.y(g0_2.l)
            return g0_2.l
        }
        val tag = "BillingClient"
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.addAll(params.f)
        val productDetailsParamsList: List<j_2.b_2> = params.e
        val skuDetails: SkuDetails? = skuDetailsList.firstOrNull()
        val productDetailsParams: j_2.b_2? = productDetailsParamsList.firstOrNull()
        val productType: String
        val offerToken: String
        // The offer token and product type come from the first SKU when there is one, otherwise
        // from the first product-details param; a request with neither would fail on the !! below.
        if (skuDetails == null) {
            offerToken = productDetailsParams!!.a.c
            productType = productDetailsParams.a.d
        } else {
            offerToken = skuDetails.a()
            productType = skuDetails.b()
        }

        if (productType == "subs" && !client.j) {
            client.y(g0_2.n)
            return g0_2.n
        }

        // Any of a caller-set account id, profile id, nonzero proration mode or either boolean
        // flag needs the client's l capability; without it the launch is refused with g0_2.h
        // before any request is built.
        if ((params.b != null || params.c != null || params.d.b != 0 || params.a || params.g) && !client.l) {
            client.y(g0_2.h)
            return g0_2.h
        }

        // Multiple SKUs in one request need client.q and multiple-item product-details requests
        // need client.r; otherwise the launch is refused.
        if (skuDetailsList.size > 1 && !client.q) {
            client.y(g0_2.o)
            return g0_2.o
        }

        if (productDetailsParamsList.isNotEmpty() && !client.r) {
            client.y(g0_2.q)
            return g0_2.q
        }

        val purchaseFuture: Future<*>

        if (client.l) {
            val enablePendingPurchases: Boolean = client.m
            val enableUserChoiceBilling: Boolean = client.s
            val enableAlternativeBilling: Boolean = client.t
            val extraParams = Bundle()
            extraParams.putString("playBillingLibraryVersion", client.d)

            val prorationMode: Int = params.d.b
            if (prorationMode != 0) {
                extraParams.putInt("prorationMode", prorationMode)
            }

            if (!TextUtils.isEmpty(params.b)) {
                extraParams.putString("accountId", params.b)
            }

            if (!TextUtils.isEmpty(params.c)) {
                extraParams.putString("obfuscatedProfileId", params.c)
            }

            if (params.g) {
                extraParams.putBoolean("isOfferPersonalizedByDeveloper", true)
            }

            if (!TextUtils.isEmpty(null)) {
                extraParams.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
            }

            if (!TextUtils.isEmpty(params.d.a)) {
                extraParams.putString("oldSkuPurchaseToken", params.d.a)
            }

            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("oldSkuPurchaseId", null)
            }

            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("originalExternalTransactionId", null)
            }

            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("paymentsPurchaseParams", null)
            }

            if (enablePendingPurchases && enableUserChoiceBilling) {
                extraParams.putBoolean("enablePendingPurchases", true)
            }

            if (enableAlternativeBilling) {
                extraParams.putBoolean("enableAlternativeBilling", true)
            }

            if (skuDetailsList.isNotEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokenList = ArrayList<String>()
                val offerIdList = ArrayList<String>()
                val offerTypeList = ArrayList<Int>()
                val serializedDocIdList = ArrayList<String>()
                var containsOfferIdToken = false
                var containsOfferId = false
                var containsOfferType = 0
                var containsSerializedDocId = false

                // Populate the lists
                for (skuDetail in skuDetailsList) {
                    // Lists are filled one entry per SKU in request order; a list is attached only
                    // if at least one entry is non-empty or nonzero, so all-empty lists are left
                    // out.
                    var skuDetailsToken = ""
                    if (!skuDetail.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsToken = skuDetail.b.optString("skuDetailsToken")
                        skuDetailsTokens.add(skuDetailsToken)
                    }

                    var offerIdToken = skuDetail.b.optString("offerIdToken")
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = skuDetail.b.optString("offer_id_token")
                    }

                    val offerId = skuDetail.b.optString("offer_id")
                    val offerType = skuDetail.b.optInt("offer_type")
                    val serializedDocid = skuDetail.b.optString("serializedDocid")
                    offerIdTokenList.add(offerIdToken)
                    // The flags are ORed across all SKUs, so one SKU with a value is enough to
                    // send the whole list, empty entries included.
                    containsOfferIdToken = containsOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIdList.add(offerId)
                    containsOfferId = containsOfferId or !TextUtils.isEmpty(offerId)
                    offerTypeList.add(offerType)
                    containsOfferType = containsOfferType or (if (offerType != 0) 1 else 0)
                    containsSerializedDocId =
                        containsSerializedDocId or !TextUtils.isEmpty(serializedDocid)
                    serializedDocIdList.add(serializedDocid)
                }

                // Add the non-empty lists to the extra parameters bundle
                if (skuDetailsTokens.isNotEmpty()) {
                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }

                if (containsOfferIdToken) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList)
                }

                if (containsOfferId) {
                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList)
                }

                if (containsOfferType != 0) {
                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList)
                }

                if (containsSerializedDocId) {
                    extraParams.putStringArrayList(
                        "SKU_SERIALIZED_DOCID_LIST", serializedDocIdList
                    )
                }

                // Add additional SKUs and SKU types to the extra parameters bundle
                if (skuDetailsList.size > 1) {
                    // The first SKU is the primary item carried by offerToken and productType;
                    // only SKUs from the second one on go into the additional lists.
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)

                    for (i in 1 until skuDetailsList.size) {
                        additionalSkus.add(skuDetailsList[i].a())
                        additionalSkuTypes.add(skuDetailsList[i].b())
                    }

                    extraParams.putStringArrayList("additionalSkus", additionalSkus)
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }

            } else {
                // Capacity is size - 1, which is -1 when the list is empty; ArrayList rejects a
                // negative capacity, so this branch expects at least one product-details param.
                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokenList = ArrayList<String>()
                for (i in 0 until productDetailsParamsList.size) {
                    val productDetailsParam = productDetailsParamsList[i]
                    val productDetails: l_2 = productDetailsParam.a
                    if (!productDetails.g.isEmpty()) {
                        skuDetailsTokens.add(productDetails.g)
                    }
                    offerIdTokenList.add(productDetailsParam.b)
                    // As on the SKU path, index 0 is the primary product, so only later products
                    // are listed as additional.
                    if (i > 0) {
                        additionalSkus.add(productDetailsParamsList[i].a.c)
                        additionalSkuTypes.add(productDetailsParamsList[i].a.d)
                    }
                }
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList)
                if (skuDetailsTokens.isNotEmpty()) {
                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (additionalSkus.isNotEmpty()) {
                    extraParams.putStringArrayList("additionalSkus", additionalSkus)
                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // The offer-token list is always added on the product-details path, so that path also
            // needs client.o; the SKU path adds it only when some SKU carries a non-empty offer
            // token.
            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.o) {
                client.y(g0_2.p)
                return g0_2.p
            }

            var shouldBindToAccountManagerActivity = false

            val skuDetailsJson: JSONObject? = skuDetails?.b

            // A package name from the SKU JSON takes precedence; the product-details package name
            // is used only when the SKU has none or there is no SKU.
            if (skuDetailsJson != null && !TextUtils.isEmpty(skuDetailsJson.optString("packageName"))) {
                extraParams.putString("skuPackageName", skuDetailsJson.optString("packageName"))
                shouldBindToAccountManagerActivity = true
            } else if (productDetailsParams != null) {
                if (!TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))) {
                    extraParams.putString(
                        "skuPackageName",
                        productDetailsParams.a.b.optString("packageName")
                    )
                    shouldBindToAccountManagerActivity = true
                }
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("accountName", null)
            }
            val proxyIntent = activity.intent
            // The proxy package comes from the launching activity's intent; if it is not
            // installed, the version is sent as "package not found" and the launch goes on.
            if (proxyIntent != null && !TextUtils.isEmpty(proxyIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = proxyIntent.getStringExtra("PROXY_PACKAGE")
                extraParams.putString("proxyPackage", proxyPackage)
                try {
                    extraParams.putString(
                        "proxyPackageVersion", client.g.packageManager.getPackageInfo(
                            proxyPackage!!, 0
                        ).versionName
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    extraParams.putString("proxyPackageVersion", "package not found")
                }
            }

            // Picks the highest request version the request needs: 17 when the client supports
            // product-details params and some are present, else 15 when a package name was
            // attached and the client allows it, else 9 with pending purchases, else 6.
            var apiVersion = 6
            if (client.r && !productDetailsParamsList.isEmpty()) {
                apiVersion = 17
            } else if (client.p && shouldBindToAccountManagerActivity) {
                apiVersion = 15
            } else if (enablePendingPurchases) {
                apiVersion = 9
            }
            purchaseFuture = client.A(w_2(
                client, apiVersion, offerToken, productType, params, extraParams
            ), (5000).toLong(), null, client.e)
        } else {
            purchaseFuture = client.A(x_2(client, offerToken, productType), (5000).toLong(), null, client.e)
        }

        try {
            // Blocks the calling thread for up to 5000 ms, the same limit passed to client.A; a
            // timeout or cancellation maps to g0_2.m and any other exception to g0_2.l.
            val purchaseFutureResult: Bundle? = purchaseFuture.get(5000, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = i_2.a(purchaseFutureResult, tag)
            val debugMessage = i_2.e(purchaseFutureResult, tag)
            if (responseCode != 0) {
                val billingResult = k_2()
                billingResult.a = responseCode
                billingResult.b = debugMessage
                client.y(billingResult)
                return billingResult
            }
            val intent = Intent(activity, (ProxyBillingActivity::class.java))

            // The buy intent from the result bundle is handed to ProxyBillingActivity, which
            // starts the purchase UI; purchase results come back asynchronously, not from this
            // method.
            intent.putExtra("BUY_INTENT", purchaseFutureResult!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (e: TimeoutException) {
            client.y(g0_2.m)
            return g0_2.m
        } catch (e: CancellationException) {
            client.y(g0_2.m)
            return g0_2.m
        } catch (e: Exception) {
            client.y(g0_2.l)
            return g0_2.l
        }
        return g0_2.k
    }

    fun queryPurchased() {
        viewModelScope.launch {
            fetchPurchases()
        }
    }

    private suspend fun fetchPurchases() {
        loadingState.value = PurchaseUiState.ShowLoading
        // The loading state stays shown if the snapshot is null, because the early return skips
        // the hide.
        val purchases =
            is0.n(subscriptionRepository.purchases.asStateFlow()) as List<Purchase>?

        purchases ?: return
        loadingState.value = PurchaseUiState.HideLoading
        // purchaseState 4 marks a pending purchase
        if (purchases.any { it.c.optInt("purchaseState", 1) != 4 })
            purchaseChannel.send(purchases)

    }

    init {
        // Runs on a separate dispatcher because it reads shared preferences and may make a network
        // call.
        viewModelScope.launch(r0_2.b) {
            checkCountry(call)
        }

        viewModelScope.launch {
            observeAcknowledgeInProgress(subscriptionRepository)
        }

    }

    /**
     * The IP lookup runs only once per install: after a non-empty country code is stored, later
     * calls return early. A failed lookup or an empty country stores nothing, so the next call
     * tries again.
     */
    private suspend fun checkCountry(call: CallRequest) {
        val countryCode = IxveLioApplication.getInstance().getSharedPreferences("snap_edit", 0)
            .getString("COUNTRY_CODE", null)
        if (!countryCode.isNullOrEmpty()) return

        val result = safeApiCall { call.getIpInfo() }

        ((result as? CustomResult.Success)?.data as IpInfoModel?)?.let { ipInfoModel ->
            val country = ipInfoModel.country
            if (!country.isNullOrEmpty()) {
                IxveLioApplication.getInstance().getSharedPreferences("snap_edit", 0).edit()
                    .putString("COUNTRY_CODE", country).apply()
            }
        }


    }

    private suspend fun observeAcknowledgeInProgress(subscriptionRepository: SubscriptionRepository) {
        is0.f(
            subscriptionRepository.acknowledgeInProgress
        ) { status ->
            if (status) {
                loadingState.value = PurchaseUiState.ShowLoading
            } else {
                loadingState.value = PurchaseUiState.HideLoading
            }
        }
    }

    private suspend fun processStatus(status: List<Pair<Purchase, BillingPlan?>>) {
        // With no purchases only the active purchase is updated; nothing is sent to the channel
        // and no subscription event is emitted.
        if (status.isEmpty()) {
            updateActivePurchase(m_2.G(status))
            return

        }
        purchaseChannel.send(status.map { it.first })
        // The plan comes from the single pair m_2.F returns from the list; the subscription event
        // uses plan 2 with that plan's type and lifetime flag, and an empty type when the plan is
        // null.
        val plan = (m_2.F(status) as Pair<Purchase, BillingPlan?>).second
        subscriptionEvent.i(
            Subscription(
                plan = 2,
                type = plan?.subscriptionType() ?: "",
                isLifetime = f8.a_2.d(plan?.isLifetime())
            )
        )
        updateActivePurchase(m_2.G(status))
    }
}
