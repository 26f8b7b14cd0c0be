/*
 * Reacts to save-to-gallery UI models from the editor's view model. When a model asks for the save
 * popup, it shows the done dialog with the save result and bumps a stored count of saved images.
 * It then writes a copy of the current state back with the popup flag cleared, so the state no
 * longer asks for the popup. Models without the flag are ignored.
 */
package app.editor.layer;

import android.content.Context;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.base.BaseActivity;
import util.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class SaveResultHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public SaveResultHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object uiModel) {
        LayerEditorViewModel.SaveGalleryUiModel model = (LayerEditorViewModel.SaveGalleryUiModel) uiModel;
        Intrinsics.checkNotNullParameter(model, "it");
        LayerEditorActivity layerEditorActivity = this.activity;
        if (model.shouldShowSaveImagePopup) {
            layerEditorActivity.showSaveImageDoneDialog(model.saveImageResult);
            // The stored count goes up only when no sample image is being edited.
            if (!layerEditorActivity.isSampleImage) {
                // Reads the count from the snap_edit preferences with a default of 0 and writes it
                // back plus one, so the first save stores 1; apply writes in the background.
                int savedCount = AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0) + 1;
                AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply();
            }
            LayerEditorViewModel viewModel = layerEditorActivity.getViewModel();
            MutableStateFlow uiStateFlow = viewModel.uiState;
            Object value;
            // Clear the popup flag atomically while keeping the current save result
            do {
                value = uiStateFlow.getValue();
            } while (!uiStateFlow.compareAndSet(value, new LayerEditorViewModel.SaveGalleryUiModel(((LayerEditorViewModel.SaveGalleryUiModel) value).saveImageResult, false)));
        }
        return Unit.INSTANCE;
    }
}
