package com.google.android.gms.internal.ads;

import java.util.Stack;

/**
 * The layer editor's edit history: d holds the done edits (the undo stack), e the undone ones
 * (the redo stack); when c is set a new edit clears the redo stack. a() is the latest done edit,
 * or null when there is none.
 */
public final class sf0 {
    public final Stack<Object> d = new Stack<>();
    public final Stack<Object> e = new Stack<>();
    public boolean c = true;

    public final Object a() {
        if (d.isEmpty()) {
            return null;
        }
        return d.peek();
    }
}
