package ixvelio.app.valvotec.screen.editor.main.preview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Deferred callback that refreshes the boundary for a view once the touch is released, then clears
 * its holder so it runs once.
 */
public final class UpdateBounderAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final Ref.ObjectRef<Function0<Unit>> releaseAction;
    public final EditorPreviewView previewView;

    /**
     * The holder is shared with the code that built this action, which reads it to find the
     * pending work.
     */
    public UpdateBounderAction(EditorPreviewView editorPreviewView, View view, Ref.ObjectRef<Function0<Unit>> releaseAction) {
        super(0);
        this.previewView = editorPreviewView;
        this.view = view;
        this.releaseAction = releaseAction;
    }

    @Override
    public final Unit invoke() {
        // The boundary is updated before the holder is cleared. If updateBounder throws, the
        // holder keeps the action.
        this.previewView.updateBounder(this.view);
        // Nulling the reference marks the one-time post-add work as done.
        this.releaseAction.element = null;
        return Unit.INSTANCE;
    }
}
