package app.flow2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.utils.CallRequest
import app.valvotec.repository.BitmapHandler
import billing.BillingPlan
import com.android.billingclient.api.Purchase
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.CutoutResult
import state.DisplayState
import state.EditorEvent
import state.LoadState

/**
 * Base view model: holds the app's services and the display, loading and error states that
 * BaseActivity and the screens' fragments observe.
 */
open class BaseCall(
    @JvmField val context: Context,
    @JvmField val call: CallRequest,
    @JvmField val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    val displayState = MutableLiveData<DisplayState?>()

    val editorLoadingState = MutableLiveData<EditorLoadingState?>()

    val loadState = MutableStateFlow<LoadState>(LoadState.Idle)

    /**
     * Errors for the screen to show; each carries the event to run again on retry.
     */
    val errorFlow = MutableSharedFlow<LoadState>()

    val cutoutState = MutableStateFlow<CutoutResult>(CutoutResult.Idle)

    val activePurchase = MutableStateFlow<Pair<Purchase, BillingPlan?>?>(null)

    /**
     * Reports a failed call by its error code (1600 no connection, 1500 timeout, any other
     * unknown) together with the event to retry.
     */
    fun sendEvent(errorCode: Int, event: EditorEvent) {
        val errorType = when (errorCode) {
            1600 -> 1
            1500 -> 3
            else -> 2
        }
        val state = LoadState.Error(errorType, null, event)
        loadState.value = state
        viewModelScope.launch { errorFlow.emit(state) }
    }

    fun showError(errorCode: Int, event: EditorEvent) {
        sendEvent(errorCode, event)
    }

    open fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        updateActivePurchase(purchaseToBillingPlans.lastOrNull())
    }

    fun updateActivePurchase(purchase: Pair<Purchase, BillingPlan?>?) {
        activePurchase.value = purchase
    }

    companion object {
        const val IS_NO_SUBSCRIPTION = 1
        const val IS_HAVE_SUBSCRIPTION = 2
    }
}
