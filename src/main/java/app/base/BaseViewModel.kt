package app.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.utils.CallRequest
import app.valvotec.repository.BitmapHandler
import billing.BillingPlan
import com.android.billingclient.api.Purchase
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import prefs.SubscriptionHelper
import state.CutoutResult
import state.DisplayState
import state.EditorEvent
import state.LoadState
import utils.setProUser

/**
 * Base view model: holds the app's services and the display, loading and error states that
 * BaseActivity and the screens' fragments observe.
 */
open class BaseViewModel(
    @JvmField val context: Context,
    @JvmField val call: CallRequest,
    @JvmField val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    /**
     * Nullable; BaseActivity skips null values.
     */
    val displayState = MutableLiveData<DisplayState?>()

    /**
     * Nullable; BaseActivity skips null values.
     */
    val editorLoadingState = MutableLiveData<EditorLoadingState?>()

    /**
     * Starts at Idle, and sendEvent leaves the latest error here.
     */
    val loadState = MutableStateFlow<LoadState>(LoadState.Idle)

    /**
     * Errors for the screen to show; each carries the event to run again on retry.
     */
    val errorFlow = MutableSharedFlow<LoadState>()

    val cutoutState = MutableStateFlow<CutoutResult>(CutoutResult.Idle)

    /**
     * Null until the store reports a purchase; an empty report sets it back to null.
     */
    val activePurchase = MutableStateFlow<Pair<Purchase, BillingPlan?>?>(null)

    /**
     * Reports a failed call by its error code (1600 no connection, 1500 timeout, any other
     * unknown) together with the event to retry.
     */
    fun sendEvent(errorCode: Int, event: EditorEvent) {
        // For example, 1600 gives type 1 and 1500 gives 3, matching the types showErrorDialog
        // accepts. Any other code, even 0, gives 2.
        val errorType = when (errorCode) {
            1600 -> 1
            1500 -> 3
            else -> 2
        }
        val state = LoadState.Error(errorType, null, event)
        loadState.value = state
        // A MutableSharedFlow created without replay drops a value emitted while nothing collects;
        // loadState still holds the error.
        viewModelScope.launch { errorFlow.emit(state) }
    }

    init {
        // Each answer of the store about the user's purchases, every purchase with its plan. It is
        // dispatched, so a subclass is constructed before its onSubscriptionStatus runs.
        viewModelScope.launch(Dispatchers.Main) {
            subscriptionRepository.purchases.filterNotNull().collect { purchases ->
                val plans = subscriptionRepository.queriedPurchases.value.orEmpty()
                // A purchase's plan is the first queried plan whose product id is among its
                // products, or null when none matches.
                onSubscriptionStatus(purchases.map { purchase -> purchase to plans.firstOrNull { it.productId() in purchase.products } })
            }
        }
    }

    /**
     * The store's answer decides the pro flag: a purchase makes the user pro and is stored as the
     * active subscription, no purchase takes both back.
     */
    open fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        // When there are several purchases, the last one wins. An empty list gives null, which
        // clears the active purchase and the saved one.
        updateActivePurchase(purchaseToBillingPlans.lastOrNull())
        SubscriptionHelper.saveSubscription(purchaseToBillingPlans.lastOrNull())
        // Off the main thread, so the write never waits for a main thread that blocks to read the flag.
        viewModelScope.launch(Dispatchers.IO) { setProUser(purchaseToBillingPlans.isNotEmpty()) }
    }

    fun updateActivePurchase(purchase: Pair<Purchase, BillingPlan?>?) {
        activePurchase.value = purchase
    }

    companion object {
        const val IS_NO_SUBSCRIPTION = 1
        const val IS_HAVE_SUBSCRIPTION = 2
    }
}
