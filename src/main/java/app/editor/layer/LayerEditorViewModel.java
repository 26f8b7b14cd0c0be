/*
 * Keeps the layer editor's state in one view model: a state flow holding the save result and popup
 * flag, an edit history, and an insertion-ordered set of edits. SaveGalleryUiModel is a value type
 * whose equals and hashCode both use its two fields, and that decides when the flow sees a new
 * state.
 */
package app.editor.layer;

import android.content.Context;


import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.base.BaseViewModel;
import app.valvotec.repository.BitmapHandler;
import app.network.utils.CallRequest;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Holds the layer editor's save state, starting with no result and no popup, and its edit history.
 */
public final class LayerEditorViewModel extends BaseViewModel {
    /**
     * MutableStateFlow drops a value equal to the one it already holds, so setting an equal
     * SaveGalleryUiModel does not notify collectors again.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new SaveGalleryUiModel(0));
    public final EditHistory history = new EditHistory();
    /**
     * LinkedHashSet keeps insertion order and holds each element once, so adding a duplicate
     * leaves it unchanged.
     */
    public final LinkedHashSet savedEdits = new LinkedHashSet<>();

    public static final class SaveGalleryUiModel {
        public final SaveImageResult saveImageResult;
        public final boolean shouldShowSaveImagePopup;

        public SaveGalleryUiModel() {
            this(0);
        }

        /**
         * mask is ignored, and every call gives no result and no popup.
         */
        public SaveGalleryUiModel(int mask) {
            this((SaveImageResult) null, false);
        }

        public SaveGalleryUiModel(SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
            this.saveImageResult = saveImageResult;
            this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SaveGalleryUiModel)) {
                return false;
            }
            SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) other;
            if (Intrinsics.areEqual(this.saveImageResult, saveGalleryUiModel.saveImageResult) && this.shouldShowSaveImagePopup == saveGalleryUiModel.shouldShowSaveImagePopup) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            SaveImageResult saveImageResult = this.saveImageResult;
            int popupHash = 0;
            int hashCode;
            if (saveImageResult == null) {
                hashCode = 0;
            } else {
                hashCode = saveImageResult.hashCode();
            }
            // Example: no result with the popup shown gives 0 * 31 + 1 = 1, and no result with no
            // popup gives 0.
            int resultHash = hashCode * 31;
            if (this.shouldShowSaveImagePopup) {
                popupHash = 1;
            }
            return resultHash + popupHash;
        }

        @Override
        public final String toString() {
            return "SaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ")";
        }
    }

    public LayerEditorViewModel(Context context, CallRequest callRequest, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        // super runs before the checks, as Java requires, so a null argument reaches the base
        // class first. The checks then throw for the first null in the order below.
        super(context, callRequest, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callRequest, "call");
    }
}
