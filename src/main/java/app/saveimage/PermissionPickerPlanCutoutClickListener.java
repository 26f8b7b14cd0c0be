/*
 * Click handler shared by four screens, chosen by type: 0 cancels the permission dialog, 1 toggles
 * the image picker's album list, 2 closes the premium plan screen, and any other value undoes one
 * step in the background-removal editor. The target is cast to the class its branch expects, so a
 * mismatched type throws ClassCastException. The undo branch works over two separate histories,
 * the brush view's own stacks and the view model's EditHistory, and it always checks the brush
 * first.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import ixvelio.app.valvotec.databinding.ActivityImagePickerBinding;
import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;
import editor.listeners.EditHistory;
import editor.listeners.RemoveBackgroundViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import premium.plan.PremiumPlanFragment;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class PermissionPickerPlanCutoutClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PermissionPickerPlanCutoutClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                PermissionDialogFragment permissionDialogFragment = (PermissionDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(permissionDialogFragment, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_CANCEL", new Bundle());
                // Only dismisses the dialog; this button starts no permission request.
                permissionDialogFragment.dismiss();
                break;
            }

            case 1: {
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                ActivityImagePickerBinding imagePickerBinding = imagePickerActivity.binding;
                // The binding must exist, so the click only works while the activity's views are
                // bound; otherwise checkNotNull throws.
                Intrinsics.checkNotNull(imagePickerBinding);
                View albumLayout = imagePickerBinding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(albumLayout, "binding.layoutAlbum");
                // Passes true when the album layout is INVISIBLE or GONE and false when it is
                // VISIBLE, so each tap flips the argument relative to the current visibility.
                imagePickerActivity.animateAlbumToggle(!(albumLayout.getVisibility() == View.VISIBLE));
                break;
            }

            case 2: {
                PremiumPlanFragment premiumPlanFragment = (PremiumPlanFragment) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanFragment, "this$0");
                // finish() does not end this method, so the back event below is still logged after
                // the activity is asked to close.
                premiumPlanFragment.requireActivity().finish();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_BACK", new Bundle());
                break;
            }


            default: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundMainEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Brush strokes are undone first; otherwise step back through the editor history.
                if (!binding.maskEditorView.binding.brushImageView.undoStack.isEmpty()) {
                    BrushImageView brushImageView = binding.maskEditorView.binding.brushImageView;
                    if (!brushImageView.undoStack.isEmpty()) {
                        // Moves the latest stroke to the redo stack rather than dropping it; for
                        // example, undo [s1, s2] and redo [] become undo [s1] and redo [s2].
                        brushImageView.redoStack.add(brushImageView.undoStack.pop());
                        // Forces a redraw so the removed stroke disappears from the screen.
                        brushImageView.invalidate();
                        Function2 stackChangeListener = brushImageView.onHistoryChanged;
                        if (stackChangeListener != null) {
                            // The listener gets both stacks after the move, so it sees the updated
                            // sizes.
                            stackChangeListener.invoke(brushImageView.undoStack, brushImageView.redoStack);
                        }
                    }
                } else {
                    RemoveBackgroundViewModel mainViewModel = removeBackgroundMainEditorFragment.getMainViewModel();
                    // Captures the editor's current state before popping, so a later redo can
                    // return to it.
                    EditHistory.HistoryParams liveState = mainViewModel.buildEditorState(true);
                    EditHistory editHistory = mainViewModel.getEditHistory();
                    Stack<EditHistory.HistoryParams> undoStack = editHistory.undoStack;
                    EditHistory.HistoryParams previousState;
                    // With nothing to undo, the captured live state is discarded and the redo
                    // stack is left unchanged.
                    if (undoStack.isEmpty()) {
                        previousState = null;
                    } else {
                        previousState = undoStack.pop();
                        // For example, undo [A, B] with live state C pops B, pushes C onto redo,
                        // and the editor is then restored to B.
                        editHistory.redoStack.add(liveState);
                    }
                    if (previousState != null) {
                        removeBackgroundMainEditorFragment.restoreSnapshot(previousState);
                    }
                }
                // Logged after either branch, even when neither stack had anything to undo.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_CLICK_UNDO", new Bundle());
                break;
            }

        }
    }
}
