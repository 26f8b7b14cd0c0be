package ixvelio.app.valvotec.screen.editor.main.preview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Deferred callback that shows the object menu for a view once it is removed, then clears its own
 * holder so it runs only once.
 */
public final class PreviewRemoveViewAction extends Lambda implements Function0 {
    public final View view;
    public final Ref.ObjectRef<Function0<Unit>> viewAfterRemoved;
    public final EditorPreviewView previewView;

    public PreviewRemoveViewAction(EditorPreviewView editorPreviewView, View view, Ref.ObjectRef<Function0<Unit>> viewAfterRemoved) {
        super(0);
        this.previewView = editorPreviewView;
        this.view = view;
        this.viewAfterRemoved = viewAfterRemoved;
    }

    @Override
    public final Object invoke() {
        this.previewView.showObjectMenu(this.view);
        // Clearing the shared reference keeps the action from firing again.
        this.viewAfterRemoved.element = null;
        return Unit.INSTANCE;
    }
}
