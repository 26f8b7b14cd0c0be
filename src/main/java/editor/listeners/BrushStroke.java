/*
 * Geometry of what a brush action draws, as two nested stroke kinds. One is a straight segment
 * from a start point to an end point. The other is a single dab at a point with a radius. Both
 * store plain floats and compare field by field with Float.compare, so strokes with identical
 * numbers are equal and hash alike. That lets BrushAction compare its stroke lists by value.
 */
package editor.listeners;

public abstract class BrushStroke {

    /**
     * A straight segment. Coordinates are kept as given, with no ordering, rounding or clamping
     * between the start and end points.
     */
    public static final class LineStroke extends BrushStroke {
        public final float endX;
        public final float endY;
        public final float startX;
        public final float startY;

        public LineStroke(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LineStroke)) {
                return false;
            }
            LineStroke lineStroke = (LineStroke) other;
            return Float.compare(this.startX, lineStroke.startX) == 0 && Float.compare(this.startY, lineStroke.startY) == 0 && Float.compare(this.endX, lineStroke.endX) == 0 && Float.compare(this.endY, lineStroke.endY) == 0;
        }

        public final int hashCode() {
            // Folds in declaration order: ((startX*31 + startY)*31 + endX)*31 + endY. This matches
            // the field order that equals checks.
            return Float.hashCode(this.endY) + (Float.hashCode(this.endX) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31) * 31;
        }

        public final String toString() {
            return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
        }
    }

    /**
     * A single dab centred at (startX, startY). The radius is stored unchecked, so zero or
     * negative values pass straight through.
     */
    public static final class PointStroke extends BrushStroke {
        public final float radius;
        public final float startX;
        public final float startY;

        public PointStroke(float startX, float startY, float radius) {
            this.startX = startX;
            this.startY = startY;
            this.radius = radius;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PointStroke)) {
                return false;
            }
            PointStroke pointStroke = (PointStroke) other;
            return Float.compare(this.startX, pointStroke.startX) == 0 && Float.compare(this.startY, pointStroke.startY) == 0 && Float.compare(this.radius, pointStroke.radius) == 0;
        }

        public final int hashCode() {
            // Computed as (startX*31 + startY)*31 + radius, in the same field order that equals
            // uses.
            return Float.hashCode(this.radius) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31;
        }

        public final String toString() {
            return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ")";
        }
    }
}
