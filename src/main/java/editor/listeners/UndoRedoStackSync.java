/*
 * Receives the current undo and redo stacks, refreshes the fragment's undo and redo buttons, then
 * stores both stacks in the view model. Both arguments must be non-null Stack objects, or the cast
 * or the null check throws.
 */
package editor.listeners;

import java.util.Stack;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UndoRedoStackSync extends Lambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public UndoRedoStackSync(RemoveBackgroundMainEditorFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object undoStackObject, Object redoStackObject) {
        Stack undoStack = (Stack) undoStackObject;
        Stack redoStack = (Stack) redoStackObject;

        Intrinsics.checkNotNullParameter(undoStack, "undoStack");
        Intrinsics.checkNotNullParameter(redoStack, "redoStack");

        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        // The buttons are refreshed before the view model's stacks are replaced, so this call runs
        // while the view model still holds the earlier stacks.
        fragment.updateUndoRedoButtons();
        // The received stack objects themselves are assigned, so later pushes or pops on them also
        // appear in the view model.
        fragment.getMainViewModel().undoStack = undoStack;
        fragment.getMainViewModel().redoStack = redoStack;

        return Unit.INSTANCE;
    }
}
