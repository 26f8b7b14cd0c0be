/*
 * Press-and-hold compare control for the background-removal editor. While a finger is down, the
 * original image is shown and the compare button is drawn pressed. Lifting or cancelling hides the
 * image again and releases the button. Each press-down also logs a Firebase Analytics event.
 */
package editor.listeners;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class CompareTouchListener implements View.OnTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public CompareTouchListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The mask strips the pointer index, leaving the action code.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            // CANCEL is treated like UP, so the original image is hidden again when a parent view
            // takes the gesture away. MOVE and all other actions change nothing.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // binding is read at event time and must be non-null, so this only works while the
                // fragment's view exists.
                RemoveBackgroundMainEditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.maskEditorView.binding.imgOriginal.setVisibility(View.GONE);
                binding.btnCompare.setPressed(false);
            }
        } else {
            RemoveBackgroundMainEditorBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.maskEditorView.binding.imgOriginal.setVisibility(View.VISIBLE);
            binding.btnCompare.setPressed(true);
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_CLICK_COMPARE", bundle);
        }
        // Returning true for every event keeps the later UP or CANCEL coming to this view after
        // its DOWN.
        return true;
    }
}
