package ui;

import android.graphics.PointF;

/**
 * A two-finger span as a vector (from the first finger to the second).
 */
public class b_2 extends PointF {
    public b_2() {
        super();
    }

    public b_2(float x, float y) {
        super(x, y);
    }
}
