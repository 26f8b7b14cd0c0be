package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger scale and rotate detector. The touch handler feeds it the events and drives its
 * state: a is the listener, b whether a gesture is running, c the event the gesture is measured
 * from, h the current event, e the current span vector between the two fingers, f and g the focus
 * point, o and p the current and previous pressure, q whether the gesture is invalid, r and s the
 * ids of the two tracked pointers, t whether the first of them went down last.
 */
public final class a_2 {
    public final b_2 a;
    public boolean b;
    public MotionEvent c;
    public MotionEvent h;
    public final ui.b_2 e = new ui.b_2();
    public float f;
    public float g;
    public float o;
    public float p;
    public boolean q;
    public int r = -1;
    public int s = -1;
    public boolean t;
    public float i = -1f;
    public float j = -1f;
    public float k = -1f;
    public float l;
    public float m;
    public float u;
    public float v;

    /**
     * Gets the gesture's begin (a), end (b) and each update (c).
     */
    public static class b_2 {
        public void a(View view, a_2 detector) {
        }

        public void b(View view, a_2 detector) {
        }

        public void c(View view, a_2 detector) {
        }
    }

    public a_2(b_2 listener) {
        this.a = listener;
    }

    /**
     * The index of a pointer that is neither removedIndex nor the pointer otherId; -1 when there is
     * none.
     */
    public static int a(int otherId, int removedIndex, MotionEvent event) {
        int count = event.getPointerCount();
        int otherIndex = event.findPointerIndex(otherId);
        for (int index = 0; index < count; index++) {
            if (index != removedIndex && index != otherIndex) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The span now divided by the span when the gesture was measured from c.
     */
    public final float b() {
        if (k == -1f) {
            if (i == -1f) {
                i = (float) Math.sqrt(u * u + v * v);
            }
            if (j == -1f) {
                j = (float) Math.sqrt(l * l + m * m);
            }
            k = i / j;
        }
        return k;
    }

    public final void c() {
        if (c != null) {
            c.recycle();
            c = null;
        }
        if (h != null) {
            h.recycle();
            h = null;
        }
        b = false;
        r = -1;
        s = -1;
        q = false;
    }

    /**
     * Measures the two tracked pointers of event against c; a pointer missing from either event
     * makes the gesture invalid and ends it.
     */
    public final void d(View view, MotionEvent event) {
        if (h != null) {
            h.recycle();
        }
        h = MotionEvent.obtain(event);
        i = -1f;
        j = -1f;
        k = -1f;
        e.set(0f, 0f);
        MotionEvent previous = c;
        int previousIndex0 = previous.findPointerIndex(r);
        int previousIndex1 = previous.findPointerIndex(s);
        int index0 = event.findPointerIndex(r);
        int index1 = event.findPointerIndex(s);
        if (previousIndex0 < 0 || previousIndex1 < 0 || index0 < 0 || index1 < 0) {
            q = true;
            if (b) {
                a.b(view, this);
            }
            return;
        }
        float previousX0 = previous.getX(previousIndex0);
        float previousY0 = previous.getY(previousIndex0);
        float previousX1 = previous.getX(previousIndex1);
        float previousY1 = previous.getY(previousIndex1);
        float x0 = event.getX(index0);
        float y0 = event.getY(index0);
        float x1 = event.getX(index1);
        float y1 = event.getY(index1);
        float spanX = x1 - x0;
        float spanY = y1 - y0;
        e.set(spanX, spanY);
        l = previousX1 - previousX0;
        m = previousY1 - previousY0;
        u = spanX;
        v = spanY;
        f = x0 + spanX * 0.5f;
        g = y0 + spanY * 0.5f;
        o = event.getPressure(index0) + event.getPressure(index1);
        p = previous.getPressure(previousIndex0) + previous.getPressure(previousIndex1);
    }
}
