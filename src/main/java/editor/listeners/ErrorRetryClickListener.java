package editor.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import state.LoadState;

/**
 * Re-sends the event carried by the error so the failed action runs again.
 */
public final class ErrorRetryClickListener implements View.OnClickListener {
    public final LoadState errorState;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ErrorRetryClickListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, LoadState loadState) {
        this.fragment = removeBackgroundMainEditorFragment;
        this.errorState = loadState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
        LoadState loadState = this.errorState;
        Intrinsics.checkNotNullParameter(loadState, "$errorState");
        // The cast throws unless the state given at construction is a LoadState.Error.
        removeBackgroundMainEditorFragment.handleEditorEvent(((LoadState.Error) loadState).event);
    }
}
