/*
 * One brush operation as a value: the mode it ran in, the brush size, and the strokes it drew. Two
 * actions are equal when mode, stroke list and size all match.
 */
package editor.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BrushAction {
    public final BrushMode brushMode;
    public final float brushSize;
    public final List<BrushStroke> paths;

    /**
     * Only brushMode is null-checked. The ArrayList is stored by reference, not copied, so later
     * changes to that list show through paths.
     */
    public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.brushMode = brushMode;
        this.paths = paths;
        this.brushSize = brushSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) other;
        if (this.brushMode != brushAction.brushMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paths, brushAction.paths)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which == does
        // not.
        if (Float.compare(this.brushSize, brushAction.brushSize) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds in field order as (mode*31 + paths)*31 + size. paths must be non-null here or
        // hashing throws.
        return Float.hashCode(this.brushSize) + ((this.paths.hashCode() + (this.brushMode.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
    }
}
