package ixvelio.app.valvotec.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import java.util.List;

/**
 * dp to px on the device's display, and a box to a Rect.
 */
public final class Dimens {
    private Dimens() {
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A box given as [left, top, right, bottom]; null when there is no such box.
     */
    public static Rect toRect(List<Integer> box) {
        if (box == null || box.size() < 4) {
            return null;
        }
        return new Rect(box.get(0), box.get(1), box.get(2), box.get(3));
    }
}
