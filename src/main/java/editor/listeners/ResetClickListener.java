/*
 * Reset button handler for the editor. It wipes the brush view's undo and redo history and reloads
 * the editing and mask bitmaps from the paths in the shared editor state. It then logs a Firebase
 * Analytics event.
 */
package editor.listeners;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import app.removebg.EditorState;
import app.removebg.RemoveBackgroundSharedViewModel;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ResetClickListener implements View.OnClickListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public ResetClickListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RemoveBackgroundMainEditorBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        BrushImageView brushImageView = binding.maskEditorView.binding.brushImageView;
        // Both stacks are emptied before invalidate, so the next draw sees no history.
        brushImageView.undoStack.clear();
        brushImageView.redoStack.clear();
        brushImageView.invalidate();
        Function2 onHistoryChanged = brushImageView.onHistoryChanged;
        // The history callback is optional. When it is set, it receives the now-empty stacks so
        // anything tracking history sees the reset.
        if (onHistoryChanged != null) {
            onHistoryChanged.invoke(brushImageView.undoStack, brushImageView.redoStack);
        }
        RemoveBackgroundSharedViewModel editorViewModel = fragment.getEditorViewModel();
        String bitmapPath = ((EditorState) editorViewModel.editorState.getValue()).bitmapPath;
        String maskBitmapPath = ((EditorState) editorViewModel.editorState.getValue()).maskBitmapPath;
        // The reload runs only when both paths are known. Otherwise the history is still cleared
        // but the bitmaps are left as they are.
        if (bitmapPath != null && maskBitmapPath != null) {
            editorViewModel.updateEditingBitmaps(bitmapPath, maskBitmapPath, null, true);
        }
        Bundle bundle = new Bundle();
        // The event is logged on every click, whether or not the bitmaps were reloaded.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_CLICK_RESET", bundle);
    }
}
