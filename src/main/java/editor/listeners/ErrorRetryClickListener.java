/*
 * Retry button handler for an editor error. On each click it sends the event carried by the error
 * state back through the fragment's handleEditorEvent.
 */
package editor.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import state.LoadState;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final LoadState errorState;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ErrorRetryClickListener(RemoveBackgroundMainEditorFragment fragment, LoadState loadState) {
        this.fragment = fragment;
        this.errorState = loadState;
    }

    @Override
    public final void onClick(View view) {
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadState loadState = this.errorState;
        Intrinsics.checkNotNullParameter(loadState, "$errorState");
        // errorState must be a LoadState.Error. Its event is passed on unchanged, so every click
        // re-dispatches the same event.
        fragment.handleEditorEvent(((LoadState.Error) loadState).event);
    }
}
