/*
 * Undo/redo snapshots for the editor. Each HistoryParams captures one editor state: the
 * brush-action undo and redo stacks, the editing and mask bitmap paths, and an optional crop
 * rectangle. EditHistory holds two stacks of these snapshots.
 */
package editor.listeners;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class EditHistory {
    /**
     * Both stacks start empty and are final, so they are mutated in place rather than replaced.
     */
    public final Stack<HistoryParams> undoStack = new Stack<>();
    public final Stack<HistoryParams> redoStack = new Stack<>();

    public static final class HistoryParams {
        public final Rect cropRect;
        public final String editingBitmapPath;
        public final String maskBitmapPath;
        public final Stack<BrushAction> redoStack;
        public final Stack<BrushAction> undoStack;

        /**
         * The stacks are stored by reference, not copied, so a snapshot reflects any later changes
         * to the stacks passed in.
         */
        public HistoryParams(Stack<BrushAction> undoStack, Stack<BrushAction> redoStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
            this.undoStack = undoStack;
            this.redoStack = redoStack;
            this.editingBitmapPath = editingBitmapPath;
            this.maskBitmapPath = maskBitmapPath;
            this.cropRect = cropRect;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HistoryParams)) {
                return false;
            }
            HistoryParams historyParams = (HistoryParams) other;
            // Stack equality compares elements in order. Two snapshots holding equal brush actions
            // in the same order are equal even when the stacks are different objects.
            return Intrinsics.areEqual(this.undoStack, historyParams.undoStack) && Intrinsics.areEqual(this.redoStack, historyParams.redoStack) && Intrinsics.areEqual(this.editingBitmapPath, historyParams.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, historyParams.maskBitmapPath) && Intrinsics.areEqual(this.cropRect, historyParams.cropRect);
        }

        public final int hashCode() {
            // The path strings are folded in with result multiplier of 31 after the two stacks; only
            // cropRect is explicitly handled as possibly null.
            int result = (this.maskBitmapPath.hashCode() + (this.editingBitmapPath.hashCode() + (this.redoStack.hashCode() + (this.undoStack.hashCode() * 31)) * 31) * 31) * 31;
            Rect rect = this.cropRect;
            return result + (rect == null ? 0 : rect.hashCode());
        }

        public final String toString() {
            return "Params(undoBrushActionStack=" + this.undoStack + ", redoBrushActionStack=" + this.redoStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
        }
    }
}
