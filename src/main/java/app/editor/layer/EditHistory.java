package app.editor.layer;

import java.util.Stack;

/**
 * The layer editor's edit history: undoStack holds the done edits, redoStack the undone ones;
 * when clearsRedoOnEdit is set a new edit clears the redo stack. lastEdit() is the latest done
 * edit, or null when there is none.
 */
public final class EditHistory {
    public final Stack<Object> undoStack = new Stack<>();
    public final Stack<Object> redoStack = new Stack<>();
    /**
     * A new edit clears redo unless this is set false.
     */
    public boolean clearsRedoOnEdit = true;

    public final Object lastEdit() {
        // Checked first because peek throws EmptyStackException on an empty stack.
        if (undoStack.isEmpty()) {
            return null;
        }
        return undoStack.peek();
    }
}
