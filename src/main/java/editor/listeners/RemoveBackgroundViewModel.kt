/*
 * Holds remove-background editor state as StateFlows, along with the current image path and the
 * undo/redo stacks, and runs background removal on viewModelScope. Jobs are bracketed by
 * resetError and clearError on cutoutResult. Results go out through tempPath and savedImageUri, or
 * as event 1400 when removal or saving yields null.
 */
package editor.listeners

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.RemoveBackgroundRepository
import app.network.utils.CallRequest
import state.CutoutResult
import state.EditorEvent
import java.io.File
import java.util.Stack
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.repository.SubscriptionRepository

class RemoveBackgroundViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: CallRequest,
    val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(
    context = context,
    call = call,
    bitmapHandler = bitmapHandler,
    subscriptionRepository = subscriptionRepository,
) {

    /**
     * Sets cutoutResult back to null; every exit of cropAction and every exit after resetError in
     * removeBackgroundWithMaskAndSaveBitmapToTemp ends here.
     */
    fun clearError() {
        cutoutResult.update { null }
    }

    /**
     * Puts a fresh CutoutResult.Error into cutoutResult; in the shown code it stays non-null only
     * between this call and the matching clearError.
     */
    fun resetError() {
        cutoutResult.update { CutoutResult.Error() }
    }

    val pendingUri = MutableStateFlow<Uri?>(null)

    var currentPath: String? = null

    @JvmField var undoStack: Stack<EditorStep>? = null
    @JvmField var redoStack: Stack<EditorStep>? = null

    /**
     * Builds params for one direction. For redo the undo stack is empty and the redo stack comes
     * from redoStack; for undo it is the reverse. Null paths become empty strings, so
     * forRedoing=false with undoStack null yields two empty stacks.
     */
    fun buildEditorState(forRedoing: Boolean): EditHistory.HistoryParams {
        return EditHistory.HistoryParams(
            if (forRedoing) Stack() else undoStack ?: Stack(),
            if (forRedoing) redoStack ?: Stack() else Stack(),
            uiState.value.editingBitmapPath ?: "",
            uiState.value.maskBitmapPath ?: "",
            uiState.value.cropRect,
        )
    }

    @JvmField val uiState = MutableStateFlow(MainEditorUiModel())
    val cutoutResult = MutableStateFlow<CutoutResult.Error?>(null)
    val tempPath = MutableStateFlow<String?>(null)
    val errorText = MutableStateFlow<String?>(null)
    val savedImageUri = MutableStateFlow<Uri?>(null)
    val editHistory = EditHistory()

    fun removeBackgroundWithMaskAndSaveBitmapToTemp(maskBitmap: Bitmap) {
        viewModelScope.launch {
            // Without an editing bitmap the job ends here, before resetError, and maskBitmap is
            // not recycled.
            val source = uiState.value.editingBitmap ?: return@launch

            resetError()
            val result = removeBackgroundRepository.removeBackground(source, maskBitmap)

            if (result != null) {
                // A returned path becomes a file Uri; a null path sends event 1400 instead of
                // setting savedImageUri.
                val outputUri = removeBackgroundRepository.saveBitmapToTemp(result, "")?.let { File(it).toUri() }
                if (outputUri != null)
                    savedImageUri.update { outputUri }
                else
                    sendEvent(1400, EditorAction.NoAction)

                // savedImageUri carries the saved file's Uri rather than the bitmap, so both
                // bitmaps are recycled once it is published.
                result.recycle()
                maskBitmap.recycle()

            } else {
                clearError()
                sendEvent(1400, EditorAction.NoAction)
                return@launch
            }

            clearError()
        }
    }

    /**
     * A sealed event type with the single NoAction object, passed with code 1400 when removal or
     * saving gives nothing.
     */
    sealed class EditorAction : EditorEvent {
        object NoAction : EditorAction()
    }


}
