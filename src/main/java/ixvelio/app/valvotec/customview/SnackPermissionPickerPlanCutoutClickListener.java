/*
 * A single click listener whose action is chosen by type, with target cast to match. Type 0 runs a
 * close callback. Type 1 logs the event, dismisses the permission dialog and runs its callback.
 * Type 2 calls animateAlbumToggle(false) on the image picker. Type 3 dismisses the plan dialog.
 * Any other value performs a redo in the cut-out editor. Each type must come with a target of the
 * matching class, or the cast throws on click.
 */
package ixvelio.app.valvotec.customview;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;


import app.saveimage.PermissionDialogFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import editor.listeners.EditHistory;
import editor.listeners.RemoveBackgroundViewModel;

import java.util.Stack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import premium.plan.PremiumPlanFragment;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SnackPermissionPickerPlanCutoutClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public SnackPermissionPickerPlanCutoutClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Function0 onClose = (Function0) target;
                // A null target gets through the cast but is rejected here by throwing.
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
                break;
            case 1:
                PermissionDialogFragment permissionDialog = (PermissionDialogFragment) target;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
                // The dialog is dismissed first and the callback runs afterwards. With no callback
                // set, the click only logs and dismisses.
                permissionDialog.dismiss();
                Function0<?> onGoToSettings = permissionDialog.callback;
                if (onGoToSettings != null) {
                    onGoToSettings.invoke();
                }
                break;
            case 2:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) target;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                imagePickerActivity.animateAlbumToggle(false);
                break;
            case 3:
                PremiumPlanFragment planDialog = (PremiumPlanFragment) target;
                Intrinsics.checkNotNullParameter(planDialog, "this$0");
                planDialog.dismiss();
                break;
            // Redo works on two levels. Brush strokes in the mask editor's own redo stack are
            // redone first. Only when that stack is empty is a whole editor snapshot redone from
            // the view model's history.
            default:
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoveBackgroundMainEditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                if (!binding.maskEditorView.binding.brushImageView.redoStack.isEmpty()) {
                    BrushImageView brushImageView = binding.maskEditorView.binding.brushImageView;
                    if (!brushImageView.redoStack.isEmpty()) {
                        // The popped stroke goes back onto the undo stack. The view then redraws
                        // and the listener receives both stacks.
                        brushImageView.undoStack.add(brushImageView.redoStack.pop());
                        brushImageView.invalidate();
                        Function2 listener = brushImageView.onHistoryChanged;
                        if (listener != null) {
                            listener.invoke(brushImageView.undoStack, brushImageView.redoStack);
                        }
                    }
                } else {
                    RemoveBackgroundViewModel mainViewModel = fragment.getMainViewModel();
                    // The current state is captured before anything is popped, so it can be pushed
                    // as the state to undo back to.
                    EditHistory.HistoryParams liveState = mainViewModel.buildEditorState(false);
                    EditHistory editHistory = mainViewModel.getEditHistory();
                    Stack<EditHistory.HistoryParams> redoStack = editHistory.redoStack;
                    EditHistory.HistoryParams nextState;
                    // The live state is pushed onto undo only when there is a redo state, so an
                    // empty redo stack leaves the history unchanged.
                    if (redoStack.isEmpty()) {
                        nextState = null;
                    } else {
                        nextState = redoStack.pop();
                        editHistory.undoStack.add(liveState);
                    }
                    if (nextState != null) {
                        fragment.restoreSnapshot(nextState);
                    }
                }
                // This event is logged on every click of this branch, even when both redo stacks
                // were empty and nothing changed.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_CLICK_REDO", new Bundle());
                break;
        }
    }
}
