package ixvelio.app.valvotec.screen.editor.main.preview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Deferred callback that shows the object menu for a view once the touch is released, then clears
 * its own holder so it runs only once.
 */
public final class ShowObjectMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final Ref.ObjectRef<Function0<Unit>> releaseAction;
    public final EditorPreviewView previewView;

    /**
     * The holder is shared with the code that built this action. The action clears that holder
     * itself when it runs.
     */
    public ShowObjectMenuAction(EditorPreviewView editorPreviewView, View view, Ref.ObjectRef<Function0<Unit>> releaseAction) {
        super(0);
        this.previewView = editorPreviewView;
        this.view = view;
        this.releaseAction = releaseAction;
    }

    @Override
    public final Unit invoke() {
        // The menu is shown before the holder is cleared. If showObjectMenu throws, the holder
        // keeps the action.
        this.previewView.showObjectMenu(this.view);
        // Clearing the shared reference keeps the action from firing again.
        this.releaseAction.element = null;
        return Unit.INSTANCE;
    }
}
