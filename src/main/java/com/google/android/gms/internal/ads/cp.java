package com.google.android.gms.internal.ads;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import java.util.List;

import analytics.events.ScreenEvents;

/**
 * The home screen's events (prefix "HOMEPAGE"), plus dp to px (e) and a box to a Rect (g).
 */
public final class cp extends ScreenEvents {
    public static final cp i = new cp();

    private cp() {
        super("HOMEPAGE");
    }

    public static int e(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A box given as [left, top, right, bottom]; null when there is no such box.
     */
    public static Rect g(List<Integer> box) {
        if (box == null || box.size() < 4) {
            return null;
        }
        return new Rect(box.get(0), box.get(1), box.get(2), box.get(3));
    }
}
