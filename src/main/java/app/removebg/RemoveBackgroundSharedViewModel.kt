/*
 * Holds the background-removal editor state as a MutableStateFlow of EditorState, which loadData
 * and the editing methods replace by copying. updateEditingBitmaps loads a source and a mask from
 * stored paths in parallel and passes them to updateBitmapState. updateBitmapState swaps them into
 * the state and then recycles the bitmaps it replaced. onCleared recycles whatever bitmaps the
 * state still holds, so the state owns its bitmaps until they are replaced or the view model is
 * cleared.
 */
package app.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import state.EditorEvent
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.RemoveBackgroundRepository
import app.network.utils.CallRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.repository.SubscriptionRepository

class RemoveBackgroundSharedViewModel(
    bitmapHandler: BitmapHandler, subscriptionRepository: SubscriptionRepository, context: Context,
    call: CallRequest, val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(context,call, bitmapHandler, subscriptionRepository) {
    @JvmField var imageUri: Uri? = null
    /**
     * Writers change it through update with copy, so fields they do not name keep their values.
     */
    @JvmField val editorState = MutableStateFlow(EditorState())

        /**
         * The defaults matter: leaving out cropRect clears the crop, and showDone and isProcessing
         * fall back to false. imagePath, savedPath and status are left as they were.
         */
        fun updateBitmapState(
        bitmap: Bitmap,
        bitmapPath: String,
        maskBitmap: Bitmap,
        maskBitmapPath: String,
        cropRect: Rect? = null,
        showDone: Boolean = false,
        isProcessing: Boolean = false,
        ) {
        // The old bitmaps are read before the update and recycled only after it, so the state
        // never points at a recycled bitmap.
        val oldBitmap = editorState.value.bitmap
        val oldMaskBitmap = editorState.value.maskBitmap

        editorState.update {
            it.copy(
                bitmap = bitmap,
                maskBitmap = maskBitmap,
                rect = cropRect,
                bitmapPath = bitmapPath,
                maskBitmapPath = maskBitmapPath,
                showMask = showDone,
                isProcessing = isProcessing,
            )
        }
        // The replaced bitmaps are no longer referenced by the state
        oldBitmap?.recycle()
        oldMaskBitmap?.recycle()
    }

    sealed class ViewEvent : EditorEvent {

        object ErrorDismissed : ViewEvent()
    }

    override fun onCleared() {
      editorState.value.run {
          bitmap?.recycle()
          maskBitmap?.recycle()
      }
    }

    fun updateEditingBitmaps(
        bitmapPath: String,
        maskBitmapPath: String,
        cropRect: Rect?,
        showDone: Boolean
    ) {
        viewModelScope.launch {

            // Both files load at the same time, and both results are awaited before the null
            // check, so the pair is applied together.
            val originalBitmapDeferred = async {
                removeBackgroundRepository.loadOriginal(bitmapPath)
            }

            val originalMaskBitmapDeferred = async {
                removeBackgroundRepository.loadOriginal(maskBitmapPath)
            }
            val originalBitmapResult = originalBitmapDeferred.await()
            val originalMaskBitmapResult = originalMaskBitmapDeferred.await()
            // If either load returns null, nothing changes and the current bitmaps stay in place.
            if (originalBitmapResult != null && originalMaskBitmapResult != null) {
                updateBitmapState(
                    bitmap = originalBitmapResult,
                    bitmapPath = bitmapPath,
                    maskBitmap = originalMaskBitmapResult,
                    maskBitmapPath = maskBitmapPath,
                    cropRect = cropRect,
                    showDone = showDone
                )
            }
        }
    }
}
