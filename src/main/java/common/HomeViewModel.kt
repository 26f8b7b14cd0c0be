package common

import android.content.Context
import app.base.BaseViewModel
import app.network.utils.CallRequest
import app.valvotec.repository.BitmapHandler
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * View model of the home screen; the display, loading and subscription state come from BaseViewModel.
 */
class HomeViewModel(
    context: Context,
    call: CallRequest,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository)
