/*
 * Forwards every system back press to the editor fragment's handleBackPressed while this callback
 * is registered; super(true) creates it already enabled, so no separate enabling call is needed.
 */
package editor.listeners;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BackPressHandler(RemoveBackgroundMainEditorFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.handleBackPressed();
    }
}
