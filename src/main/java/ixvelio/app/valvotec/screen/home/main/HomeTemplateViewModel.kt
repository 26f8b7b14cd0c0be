package ixvelio.app.valvotec.screen.home.main

import android.content.Context
import android.net.Uri
import app.base.BaseViewModel
import app.network.utils.CallRequest
import app.removebg.viewmodel.ObjectData
import app.valvotec.repository.BitmapHandler
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the template screen for a cut-out: the cut-out the templates are drawn with.
 */
class HomeTemplateViewModel(
    context: Context,
    call: CallRequest,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * The flow starts as null until a cut-out is set. Only this view model should write to it.
     */
    val _removingImageData = MutableStateFlow<ObjectData?>(null)
    /**
     * Read-only view of the same state for observers.
     */
    val removingImageData = _removingImageData.asStateFlow()

    /**
     * The refined cut-out at uri takes the place of the cut-out image; the cropped copy of the
     * old one no longer matches, so it is dropped.
     */
    fun processPickedImage(uri: Uri) {
        // update can run the lambda again if the value changes at the same time, so the lambda
        // must have no side effects. With no cut-out set, the value stays null and the uri is
        // dropped.
        _removingImageData.update { it?.copy(imageUri = uri, croppedUri = null) }
    }
}
