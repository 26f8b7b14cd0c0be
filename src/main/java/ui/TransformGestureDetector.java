package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger scale and rotate detector. The touch handler feeds it the events and drives its
 * state: inProgress whether a gesture is running, previousEvent the event the gesture is measured
 * from, currentSpanVector the current span vector between the two fingers, focusX and focusY the
 * focus point, firstPointerId and secondPointerId the ids of the two tracked pointers,
 * firstPointerDownLast whether the first of them went down last.
 */
public final class TransformGestureDetector {
    public final OnTransformGestureListener listener;
    public boolean inProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public final SpanVector currentSpanVector = new SpanVector();
    public float focusX;
    public float focusY;
    public float currentPressure;
    public float previousPressure;
    public boolean invalidGesture;
    public int firstPointerId = MotionEvent.INVALID_POINTER_ID;
    public int secondPointerId = MotionEvent.INVALID_POINTER_ID;
    public boolean firstPointerDownLast;
    public float currentSpan = -1f;
    public float previousSpan = -1f;
    public float scaleFactor = -1f;
    public float previousSpanX;
    public float previousSpanY;
    public float currentSpanX;
    public float currentSpanY;

    /**
     * Gets the gesture's begin, end and each update.
     */
    public static class OnTransformGestureListener {
        public void onTransformBegin(View view, TransformGestureDetector detector) {
        }

        public void onTransformEnd(View view, TransformGestureDetector detector) {
        }

        public void onTransform(View view, TransformGestureDetector detector) {
        }
    }

    public TransformGestureDetector(OnTransformGestureListener listener) {
        this.listener = listener;
    }

    /**
     * The index of a pointer that is neither removedIndex nor the pointer otherId; -1 when there is
     * none.
     */
    public static int findOtherPointerIndex(int otherId, int removedIndex, MotionEvent event) {
        // If otherId is not in event, only removedIndex is skipped. Example: with three pointers,
        // removedIndex 0 and otherId at index 1, the result is 2.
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
     * The span now divided by the span when the gesture was measured from previousEvent.
     */
    public final float getScaleFactor() {
        // -1 marks a value not yet computed. measure resets all three, and each is then computed
        // once. Example: a span of (3, 4) over (0, 10) gives 5 / 10 = 0.5. A zero previous span
        // gives Infinity, or NaN when both spans are zero.
        if (scaleFactor == -1f) {
            if (currentSpan == -1f) {
                currentSpan = (float) Math.sqrt(currentSpanX * currentSpanX + currentSpanY * currentSpanY);
            }
            if (previousSpan == -1f) {
                previousSpan = (float) Math.sqrt(previousSpanX * previousSpanX + previousSpanY * previousSpanY);
            }
            scaleFactor = currentSpan / previousSpan;
        }
        return scaleFactor;
    }

    public final void reset() {
        // Recycled because both are copies owned by this detector. After reset, measure needs a
        // new previousEvent.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
        firstPointerId = MotionEvent.INVALID_POINTER_ID;
        secondPointerId = MotionEvent.INVALID_POINTER_ID;
        invalidGesture = false;
    }

    /**
     * Measures the two tracked pointers of event against previousEvent; a pointer missing from either event
     * makes the gesture invalid and ends it.
     */
    public final void measure(View view, MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        // A copy, since the framework reuses the event passed in.
        currentEvent = MotionEvent.obtain(event);
        currentSpan = -1f;
        previousSpan = -1f;
        scaleFactor = -1f;
        // Zeroed so that an invalid gesture reports no span.
        currentSpanVector.set(0f, 0f);
        // previousEvent must be set before measuring, or this throws.
        MotionEvent previous = previousEvent;
        int previousIndex0 = previous.findPointerIndex(firstPointerId);
        int previousIndex1 = previous.findPointerIndex(secondPointerId);
        int index0 = event.findPointerIndex(firstPointerId);
        int index1 = event.findPointerIndex(secondPointerId);
        if (previousIndex0 < 0 || previousIndex1 < 0 || index0 < 0 || index1 < 0) {
            invalidGesture = true;
            if (inProgress) {
                listener.onTransformEnd(view, this);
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
        currentSpanVector.set(spanX, spanY);
        previousSpanX = previousX1 - previousX0;
        previousSpanY = previousY1 - previousY0;
        currentSpanX = spanX;
        currentSpanY = spanY;
        // The focus is the midpoint: x0 of 100 and x1 of 300 give a focusX of 200.
        focusX = x0 + spanX * 0.5f;
        focusY = y0 + spanY * 0.5f;
        // Pressure is summed over both fingers.
        currentPressure = event.getPressure(index0) + event.getPressure(index1);
        previousPressure = previous.getPressure(previousIndex0) + previous.getPressure(previousIndex1);
    }
}
