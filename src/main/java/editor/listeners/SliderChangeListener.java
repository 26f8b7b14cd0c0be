/*
 * Feeds the brush-size slider into the editor. Every value change, whether from the user or set in
 * code, resizes the brush.
 */
package editor.listeners;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final RemoveBackgroundMainEditorFragment editor;

    public SliderChangeListener(RemoveBackgroundMainEditorFragment fragment) {
        this.editor = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        RemoveBackgroundMainEditorFragment editor = this.editor;
        Intrinsics.checkNotNullParameter(editor, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The float is truncated toward zero, so 12.9 becomes 12. The fromUser flag is ignored.
        editor.updateBrushSize((int) value);
    }
}
