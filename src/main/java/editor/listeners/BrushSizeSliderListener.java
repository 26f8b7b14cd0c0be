/*
 * Shows the brush size view while the slider is dragged and hides it on release, passing the
 * slider value to the fragment at both ends of the drag. The fragment binding must exist while the
 * slider is touched, or checkNotNull throws.
 */
package editor.listeners;

import android.view.View;

import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BrushSizeSliderListener implements Slider.OnSliderTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        view.setVisibility(View.VISIBLE);
        // The float slider value is truncated toward zero, so 12.7 is sent as 12.
        this.fragment.updateBrushSize((int) slider.getValue());
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "binding.brushSize");
        view.setVisibility(View.GONE);
        // The final value is sent again on release, so the fragment also gets the value the drag
        // ended on.
        this.fragment.updateBrushSize((int) slider.getValue());
    }
}
