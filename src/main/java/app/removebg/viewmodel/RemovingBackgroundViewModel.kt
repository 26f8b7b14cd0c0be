/*
 * Holds the background-removal state: uiState carries the final ObjectData and previewState the
 * bitmap shown while work runs. removeBackground starts the flow on the IO dispatcher. The helper
 * functions call back into processAndSave and processWithMask to composite and save images.
 */
package app.removebg.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.base.BaseViewModel
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.LayerRepository
import app.network.utils.CallRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import ixvelio.app.valvotec.repository.SubscriptionRepository
import state.EditorEvent

class RemovingBackgroundViewModel(
    override val subscriptionRepository: SubscriptionRepository,
    bitmapHandler: BitmapHandler,
    context: Context,
    call: CallRequest,
    val layerRepository: LayerRepository
) :
    BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {


    /**
     * Stays null until a removal succeeds and all of its files are saved.
     */
    val _uiState = MutableStateFlow<ObjectData?>(null)
    val uiState = _uiState.asStateFlow()


    /**
     * Holds the bitmap to show plus a flag that is true once it is the finished result; null
     * clears it.
     */
    val previewState = MutableStateFlow<Pair<Bitmap, Boolean>?>(null)

    fun removeBackground(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) { runBackgroundRemoval(this@RemovingBackgroundViewModel, uri) }
    }

    /**
     * Returns null if processing or saving fails, so callers get both values or neither.
     */
    suspend fun processAndSave(
        bitmap: Bitmap,
        mask: Bitmap
    ): Pair<Bitmap, Uri>? {
        val result = layerRepository.processLayers(bitmap, mask, null)
        return result?.let { resultBitmap ->
            val savedUri = bitmapHandler.saveBitmap(
                resultBitmap,
                Bitmap.CompressFormat.PNG
            )
            savedUri?.let { resultBitmap to it }
        }
    }

    suspend fun processWithMask(
        bitmap: Bitmap,
        mask: Bitmap,
        box: List<Int>?
    ): Uri? {
        // Works like processAndSave but passes the detection box and returns only the saved Uri.
        val result = layerRepository.processLayers(bitmap, mask, box)
        return result?.let { resultBitmap ->
            bitmapHandler.saveBitmap(resultBitmap, Bitmap.CompressFormat.PNG)
        }
    }

    sealed class UiEvent : EditorEvent {
        object ErrorEvent : UiEvent()
    }

}
