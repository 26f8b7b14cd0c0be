package ui;

import android.graphics.PointF;

/**
 * A two-finger span as a vector (from the first finger to the second).
 */
public class SpanVector extends PointF {
    /**
     * Starts at zero; x and y are the span's components.
     */
    public SpanVector() {
        super();
    }

    public SpanVector(float x, float y) {
        super(x, y);
    }
}
