/*
 * Keeps the editor fragment's views in step with mainViewModel.uiState. Bitmaps and brush mode go
 * to maskEditorView, and the action button is enabled only while an editing bitmap exists. When
 * the state asks for the save popup, the code shows the dialog, rewrites the state and increments
 * the save counters in the snap_edit preferences. binding!! throws if the binding is null when a
 * state arrives.
 */
package editor.listeners

import android.content.Context
import androidx.core.content.edit
import androidx.core.view.isVisible
import app.base.BaseActivity
import util.AppContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import utils.isTrue

suspend fun observeUi(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.mainViewModel.uiState.collectLatest { state ->
        with(fragment.binding!!) {
            // Null bitmaps are skipped, so this block never passes null to maskEditorView.
            state.editingBitmap?.let { sourceBitmap ->
                maskEditorView.setInitialImageBitmap(sourceBitmap)
            }

            state.maskBitmap?.let { maskBitmap ->
                maskEditorView.setMaskBitmap(maskBitmap)
            }

            maskEditorView.setBrushMode(state.brushMode)

            actionButton.isEnabled = state.editingBitmap != null

            if (state.shouldShowSaveImagePopup) {
                val currentActivity = fragment.activity as? BaseActivity
                currentActivity?.showSaveImageDoneDialog(state.saveImageResult)

                // update applies MainEditorUiModel.copy to the latest value with a compare-and-set
                // loop, so a concurrent change is not overwritten.
                fragment.mainViewModel.uiState.update { MainEditorUiModel.copy(it, null, null, null, null, null, null, null, 383) }

                // Read-modify-write: it reads the count, with 0 if absent, adds 1 and stores the
                // sum, so the first save writes 1.
                IxveLioApplication.appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit {
                    putInt(
                        "SAVED_REMOVE_BG_IMAGE_COUNT", IxveLioApplication.appContext.getSharedPreferences(
                            "snap_edit", Context.MODE_PRIVATE
                        ).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1
                    )
                }

                // Sample images do not count towards SAVED_IMAGE_COUNT; a null flag counts as not
                // a sample only if isTrue treats null as false.
                if (!(fragment.activity as? BaseActivity)?.isSampleImage.isTrue()) {
                    AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit {
                        putInt(
                            "SAVED_IMAGE_COUNT", AppContext.getContext().getSharedPreferences(
                                "snap_edit", Context.MODE_PRIVATE
                            ).getInt("SAVED_IMAGE_COUNT", 0) + 1
                        )
                    }
                }
            }

            originalImage.setImageBitmap(state.editingBitmap)

            // The cutout image and its layer label are both shown only when rmbgUri is non-null.
            cutoutImage.setImageURI(state.rmbgUri)
            val isImageUriNull: Boolean = state.rmbgUri == null
            cutoutImage.isVisible = !isImageUriNull
            tvCutoutLayer.isVisible = !isImageUriNull

        }
    }
}
