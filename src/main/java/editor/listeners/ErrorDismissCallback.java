/*
 * Dismiss callback for an editor error dialog. It closes the dialog when one is passed, then hands
 * the error's event back to the fragment so that event is handled after the dialog is gone.
 */
package editor.listeners;

import android.app.Dialog;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import state.EditorEvent;
import state.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDismissCallback extends Lambda implements Function1 {
    public final LoadState errorState;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ErrorDismissCallback(RemoveBackgroundMainEditorFragment fragment, LoadState loadState) {
        super(1);
        this.fragment = fragment;
        this.errorState = loadState;
    }

    @Override
    public final Object invoke(Object value) {
        Dialog dialog = (Dialog) value;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast requires errorState to be a LoadState.Error; any other state throws
        // ClassCastException here.
        EditorEvent editorEvent = ((LoadState.Error) this.errorState).event;
        this.fragment.handleEditorEvent(editorEvent);
        return Unit.INSTANCE;
    }
}
