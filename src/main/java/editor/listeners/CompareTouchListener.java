package editor.listeners;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Shows the original image only while the compare button is held down.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public CompareTouchListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RemoveBackgroundMainEditorFragment.INITIAL_TAB;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
        // The 255 mask strips the pointer index, leaving the action code, where 0 is down, 1 is up
        // and 3 is cancel.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            // Cancel is handled like up, so the original image never stays visible after the
            // gesture ends.
            if (action == 1 || action == 3) {
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(removeBackgroundMainEditorBinding);
                removeBackgroundMainEditorBinding.editorContainer.canvasContainer.originalImageView.setVisibility(8);
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding2 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(removeBackgroundMainEditorBinding2);
                removeBackgroundMainEditorBinding2.btnCompare.setPressed(false);
            }
        } else {
            RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding3 = removeBackgroundMainEditorFragment.binding;
            Intrinsics.checkNotNull(removeBackgroundMainEditorBinding3);
            removeBackgroundMainEditorBinding3.editorContainer.canvasContainer.originalImageView.setVisibility(0);
            RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding4 = removeBackgroundMainEditorFragment.binding;
            Intrinsics.checkNotNull(removeBackgroundMainEditorBinding4);
            removeBackgroundMainEditorBinding4.btnCompare.setPressed(true);
            Bundle bundle = new Bundle();
            // Logged once per press, on touch down only.
            pa.a_2.a().a.b(null, "EDIT_CUTOUT_CLICK_COMPARE", bundle, false);
        }
        // Always consumes the touch event, so the view's own click handling never runs.
        return true;
    }
}
