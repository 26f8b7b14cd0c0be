package ixvelio.app.valvotec.screen.editor.main.preview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Deferred callback that refreshes the boundary for a newly added view, then clears its holder so
 * it runs once.
 */
public final class PreviewAddViewAction extends Lambda implements Function0 {
    public final View view;
    public final Ref.ObjectRef<Function0<Unit>> viewAfterAdded;
    public final EditorPreviewView previewView;

    public PreviewAddViewAction(EditorPreviewView editorPreviewView, View view, Ref.ObjectRef<Function0<Unit>> viewAfterAdded) {
        super(0);
        this.previewView = editorPreviewView;
        this.view = view;
        this.viewAfterAdded = viewAfterAdded;
    }

    @Override
    public final Object invoke() {
        this.previewView.updateBounder(this.view);
        // Nulling the reference marks the one-time post-add work as done.
        this.viewAfterAdded.element = null;
        return Unit.INSTANCE;
    }
}
