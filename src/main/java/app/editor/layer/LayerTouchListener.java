/*
 * Touch handling for one editor layer view. Every event goes first to a tap GestureDetector. It
 * then goes to handleTransformGesture, which drives a TransformGestureDetector through pointer
 * changes and, through TransformListener, turns two-finger motion into step-by-step move, rotate
 * and scale deltas. After that, onTouch follows a single active pointer for one-finger drags,
 * applied only while no two-finger gesture runs. Both paths apply their TransformInfo through the
 * static applyTransform. It skips locked layers, snaps to the parent's edges and centre and to
 * right angles, and keeps rotation within ±180 degrees. Optional callbacks report touch down,
 * drag, transform and release.
 */
package app.editor.layer;

import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.SpanVector;
import ui.TransformGestureDetector;

public final class LayerTouchListener implements View.OnTouchListener {
    /**
     * Optional callbacks, each checked for null before it is called.
     */
    public final Function0<Unit> onRelease;
    public final Function1<View, Unit> onTouchDown;
    public final Function2<View, TransformInfo, Unit> onDrag;
    public final Function1<View, Unit> onTransformed;
    /**
     * Layer being moved. When null, onTouch only feeds the tap detector and returns, and the
     * transform listener does nothing.
     */
    public final View view;
    /**
     * Last position of the active pointer in event coordinates, the base for one-finger drag
     * deltas.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Id of the pointer that drives one-finger drags. It is INVALID_POINTER_ID before the first
     * touch, after the last finger lifts and after a cancel.
     */
    public int activePointerId;
    public final TransformGestureDetector transformGesture;
    public final GestureDetector tapDetector;

    /**
     * Receives detector callbacks and keeps the detector's totals from the last callback. Each
     * onTransform can then report only the change since the previous one.
     */
    public final class TransformListener extends TransformGestureDetector.OnTransformGestureListener {
        public float prevFocusX;
        public float prevFocusY;
        public float prevRotation;
        /**
         * Scale and rotation baselines return to 1 and 0 at every gesture begin.
         */
        public float prevScale = 1.0f;
        /**
         * Span direction taken at gesture begin. It stays fixed through the gesture, so the angle
         * measured against it is the total rotation so far.
         */
        public final SpanVector prevSpanVector = new SpanVector();

        public TransformListener() {
        }

        @Override
        public void onTransform(View view, TransformGestureDetector detector) {
            View targetView = LayerTouchListener.this.view;
            if (targetView == null) {
                return;
            }
            TransformInfo transformInfo = new TransformInfo();
            // The change in the cumulative factor becomes a multiplier: going from 1.20 to 1.26
            // gives dScale 1.06, which applyTransform multiplies into the view scale.
            transformInfo.dScale = (detector.getScaleFactor() - this.prevScale) + 1;
            // angleBetween normalizes both vectors in place, so the stored span vector and
            // detector.currentSpanVector become unit vectors from here on.
            float rotation = this.angleBetween(this.prevSpanVector, detector.currentSpanVector);
            // Subtracting the previous total leaves only this step: totals of 12 and then 15
            // degrees give dRotation 3.
            transformInfo.dRotation = rotation - this.prevRotation;
            // Movement of the focus point becomes the translation, so two fingers also pan the
            // layer.
            transformInfo.dx = detector.focusX - this.prevFocusX;
            transformInfo.dy = detector.focusY - this.prevFocusY;
            // onDrag and onTransformed run before the step is applied, so they see the view as it
            // was before this step.
            Function2<View, TransformInfo, Unit> dragCallback = LayerTouchListener.this.onDrag;
            if (dragCallback != null) {
                dragCallback.invoke(targetView, transformInfo);
            }
            // Baselines advance only after the info is built, so the next callback measures from
            // this one.
            this.prevScale = detector.getScaleFactor();
            this.prevRotation = rotation;
            this.prevFocusX = detector.focusX;
            this.prevFocusY = detector.focusY;
            Function1<View, Unit> transformedCallback = LayerTouchListener.this.onTransformed;
            if (transformedCallback != null) {
                transformedCallback.invoke(targetView);
            }

            LayerTouchListener.applyTransform(targetView, transformInfo);
        }

        @Override
        public void onTransformBegin(View view, TransformGestureDetector detector) {
            // Without this reset, the first onTransform of a new gesture would carry the scale,
            // rotation and focus left over from the previous gesture.
            this.prevFocusX = detector.focusX;
            this.prevFocusY = detector.focusY;
            this.prevSpanVector.set(detector.currentSpanVector);
            this.prevScale = 1.0f;
            this.prevRotation = 0.0f;
        }

        // Normalizes both vectors in place and returns the signed angle between them in degrees
        private final float angleBetween(PointF vector1, PointF vector2) {
            float length1 = (float) Math.sqrt(vector1.y * vector1.y + vector1.x * vector1.x);
            vector1.x /= length1;
            vector1.y /= length1;
            float length2 = (float) Math.sqrt(vector2.y * vector2.y + vector2.x * vector2.x);
            vector2.x /= length2;
            vector2.y /= length2;
            // Vectors (1,0) and (0,1) give 90 − 0 = 90 degrees. Since each atan2 lies within ±180
            // degrees, the difference lies between −360 and 360.
            return (float) ((Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x)) * (180.0d / Math.PI));
        }
    }

    /**
     * One step to apply to a layer. The defaults of no move, no rotation and scale factor 1 change
     * nothing, so a drag sets only dx and dy.
     */
    public static final class TransformInfo {
        public float dx;
        public float dy;

        public float dRotation;
        public float dScale = 1.0f;
    }

    /**
     * onTap serves as the listener of the tap GestureDetector. A new TransformListener bound to
     * this instance drives the transform detector.
     */
    public LayerTouchListener(Context context, View view, LayerTapListener onTap, Function1<View, Unit> onTouchDown, Function2<View, TransformInfo, Unit> onDrag, Function0<Unit> onRelease, Function1<View, Unit> onTransformed) {
        this.view = view;
        this.onTouchDown = onTouchDown;
        this.onDrag = onDrag;
        this.onRelease = onRelease;
        this.onTransformed = onTransformed;
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        this.transformGesture = new TransformGestureDetector(new TransformListener());
        this.tapDetector = new GestureDetector(context, onTap);
    }

    /**
     * Applies one step, from a one-finger drag or a two-finger gesture, in the order move X, move
     * Y, rotate, scale. A locked Transformable is left untouched.
     */
    public static void applyTransform(View view, TransformInfo info) {
        Intrinsics.checkNotNullParameter(view, "view");
        if ((view instanceof Transformable ? (Transformable) view : null) != null ? ((Transformable) view).isLocked() : false) {
            return;
        }
        float dx = info.dx;
        // Without a View parent, no horizontal move or snap happens.
        View horizontalParent = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (horizontalParent != null) {
            boolean snapLeft = EditorViewHelpers.snapsToLeft(view);
            boolean snapCenterX = EditorViewHelpers.snapsToCenterX(view, horizontalParent);
            boolean snapRight = EditorViewHelpers.snapsToRight(view, horizontalParent);
            // Near a snap line, a move of 5 px or more goes at half speed. A smaller move places
            // the view exactly on the line.
            if (snapCenterX || snapLeft || snapRight) {
                if (Math.abs(dx) >= 5.0f) {
                    view.setX(view.getX() + (dx / 2));
                } else {
                    // Sets x so the view centre lands on the target. The scaled half width puts
                    // the scaled edge on the parent edge: width 200, scaleX 0.5 and a left snap
                    // give target 50 and x = −50, so the scaled view spans 0 to 100. Left wins
                    // over right, and right wins over centre.
                    view.setX((snapLeft ? (view.getWidth() / 2.0f) * Math.abs(view.getScaleX()) : snapRight ? horizontalParent.getWidth() - (Math.abs(view.getScaleX()) * (view.getWidth() / 2.0f)) : horizontalParent.getWidth() / 2.0f) - (view.getWidth() / 2.0f));
                }
            } else {
                view.setX(view.getX() + dx);
            }
        }
        float dy = info.dy;
        ViewParent parent = view.getParent();
        View verticalParent = parent instanceof View ? (View) parent : null;
        // Mirrors the horizontal handling, with top, centre and bottom in place of left, centre
        // and right.
        if (verticalParent != null) {
            boolean snapTop = EditorViewHelpers.snapsToTop(view);
            boolean snapCenterY = EditorViewHelpers.snapsToCenterY(view, verticalParent);
            boolean snapBottom = EditorViewHelpers.snapsToBottom(view, verticalParent);
            if (snapCenterY || snapTop || snapBottom) {
                if (Math.abs(dy) >= 5.0f) {
                    view.setY(view.getY() + (dy / 2));
                } else {
                    view.setY((snapTop ? (view.getHeight() / 2.0f) * Math.abs(view.getScaleY()) : snapBottom ? verticalParent.getHeight() - (Math.abs(view.getScaleY()) * (view.getHeight() / 2.0f)) : verticalParent.getHeight() / 2.0f) - (view.getHeight() / 2.0f));
                }
            } else {
                view.setY(view.getY() + dy);
            }
        }
        float dRotation = info.dRotation;
        float rotation = view.getRotation();
        if (EditorViewHelpers.isNearRightAngle(view)) {
            // Near a right angle, a rotation step of half a degree or more turns freely, and
            // smaller steps snap.
            if (Math.abs(dRotation) >= 0.5d) {
                float newRotation = view.getRotation() + dRotation;
                // Wraps once into the range −180 to 180: 170 + 20 = 190 becomes −170.
                if (newRotation > 180.0f) {
                    newRotation -= 360.0f;
                } else if (newRotation < -180.0f) {
                    newRotation += 360.0f;
                }
                view.setRotation(newRotation);
            } else {
                // Snap to 0, +-90 or 180 degrees when within half a degree of it
                float snapped = 180.0f;
                if (-0.5f <= rotation && rotation <= 0.5f) {
                    snapped = 0.0f;
                } else if (-0.5f <= Math.abs(rotation) - 90 && Math.abs(rotation) - 90 <= 0.5f) {
                    snapped = Math.signum(rotation) * 90.0f;
                } else if (!(-0.5f <= Math.abs(rotation) - 180 && Math.abs(rotation) - 180 <= 0.5f)) {
                    // Not within half a degree of any target, so the small step is dropped and the
                    // angle stays as it was.
                    snapped = rotation;
                }
                view.setRotation(snapped);
            }
        } else {
            // Outside the right-angle zone, every step is added and wrapped the same way.
            float newRotation = view.getRotation() + dRotation;
            if (newRotation > 180.0f) {
                newRotation -= 360.0f;
            } else if (newRotation < -180.0f) {
                newRotation += 360.0f;
            }
            view.setRotation(newRotation);
        }
        float dScale = info.dScale;
        // Multiplying keeps the sign of each scale, so a mirrored layer stays mirrored. A drag's
        // dScale of 1 leaves the scale alone.
        view.setScaleX(view.getScaleX() * dScale);
        view.setScaleY(view.getScaleY() * dScale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");

        // The tap detector sees every event, even when no layer view is set.
        this.tapDetector.onTouchEvent(event);
        View view = this.view;
        if (view == null) {
            return true;
        }

        TransformGestureDetector detector = this.transformGesture;

        // Runs before the action handling below, so detector.inProgress already reflects this
        // event when a move decides whether to drag.
        this.handleTransformGesture(view, detector, event);

        int actionMasked = event.getAction() & event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Pointer 0 becomes the drag pointer at first touch.
            this.activePointerId = event.getPointerId(0);
            int downIndex = event.findPointerIndex(this.activePointerId);
            if (downIndex != -1) {
                this.lastTouchX = event.getX(downIndex);
                this.lastTouchY = event.getY(downIndex);
            }
            Function1<View, Unit> touchDownCallback = this.onTouchDown;
            if (touchDownCallback == null) {
                return true;
            }
            touchDownCallback.invoke(view);
            return true;
        }
        if (actionMasked == MotionEvent.ACTION_UP) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
            view.invalidate();
            Function0<Unit> releaseCallback = this.onRelease;
            if (releaseCallback != null) {
                releaseCallback.invoke();
            }
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            int moveIndex = event.findPointerIndex(this.activePointerId);
            // Moves in which the active pointer is no longer present are ignored.
            if (moveIndex == -1) {
                return true;
            }
            float x = event.getX(moveIndex);
            float y = event.getY(moveIndex);
            Function2<View, TransformInfo, Unit> dragCallback = this.onDrag;
            // One-finger drag only while no two-finger gesture runs: a last x of 100 and a current
            // x of 112 give dx 12. Unlike the transform path, the view moves before onDrag is
            // told.
            if (!detector.inProgress) {
                TransformInfo transformInfo = new TransformInfo();
                transformInfo.dx = x - this.lastTouchX;
                transformInfo.dy = y - this.lastTouchY;
                applyTransform(view, transformInfo);
                if (dragCallback != null) {
                    dragCallback.invoke(view, transformInfo);
                }
            }
            // Updated even during a two-finger gesture, so a drag that resumes afterwards starts
            // from the current point instead of jumping.
            this.lastTouchX = x;
            this.lastTouchY = y;
        } else {
            if (actionMasked == MotionEvent.ACTION_CANCEL) {
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                return true;
            }
            // Other actions, such as a further finger going down, need no drag bookkeeping.
            if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                return true;
            }
            int action = event.getAction();
            int upIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            // The active pointer went up: continue with the other one
            if (event.getPointerId(upIndex) == this.activePointerId) {
                // The other of the first two pointers takes over: if index 0 lifted, index 1 takes
                // over, and the reverse.
                int newIndex = upIndex == 0 ? 1 : 0;
                this.lastTouchX = event.getX(newIndex);
                this.lastTouchY = event.getY(newIndex);
                this.activePointerId = event.getPointerId(newIndex);
            }
            view.invalidate();
        }
        return true;
    }

    // Feeds the event to the two-finger scale and rotate detector
    private final void handleTransformGesture(View view, TransformGestureDetector detector, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // A new first touch clears any state left from an earlier gesture.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        // When detector.invalidGesture is set, the detector ignores the event.
        if (detector.invalidGesture) {
            return;
        }

        // Before a gesture runs, a first finger is remembered, a second finger starts the gesture,
        // and a final lift clears the state.
        if (!detector.inProgress) {
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                        MotionEvent previousEvent = detector.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        // Keeps a copy because the framework reuses MotionEvent objects after
                        // dispatch. The older copy is recycled first.
                        detector.previousEvent = MotionEvent.obtain(motionEvent);
                        int actionIndex = motionEvent.getActionIndex();
                        int pointerId = motionEvent.getPointerId(actionIndex);
                        detector.secondPointerId = pointerId;
                        int firstIndex = motionEvent.findPointerIndex(detector.firstPointerId);
                        // If the remembered first pointer is gone, or is the pointer that just
                        // went down, another pointer is chosen as first.
                        if (firstIndex < 0 || firstIndex == actionIndex) {
                            detector.firstPointerId = motionEvent.getPointerId(TransformGestureDetector.findOtherPointerIndex(pointerId, -1, motionEvent));
                        }
                        detector.firstPointerDownLast = false;
                        // Measured before onTransformBegin, so the listener copies the current
                        // focus and span as its baseline.
                        detector.measure(view, motionEvent);
                        detector.listener.onTransformBegin(view, detector);
                        detector.inProgress = true;
                    }
                } else {
                    detector.reset();
                }
            } else {
                detector.firstPointerId = motionEvent.getPointerId(0);
                detector.firstPointerDownLast = true;
            }
        } else {
            switch (actionMasked) {
                case MotionEvent.ACTION_UP:
                    detector.reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Measured before the pressure check, so focus and span stay current even when
                    // an update is skipped.
                    detector.measure(view, motionEvent);
                    // Updates are sent only while currentPressure / previousPressure stays above 0.67.
                    if (detector.currentPressure / detector.previousPressure > 0.67f) {
                        detector.listener.onTransform(view, detector);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    detector.listener.onTransformEnd(view, detector);
                    detector.reset();
                    break;
                // A third finger ends the current gesture and restarts it with a new pointer pair.
                // Only the older pointer of the old pair is kept, as chosen by firstPointerDownLast.
                case MotionEvent.ACTION_POINTER_DOWN:
                    detector.listener.onTransformEnd(view, detector);
                    int firstId = detector.firstPointerId;
                    int secondId = detector.secondPointerId;
                    detector.reset();
                    MotionEvent obtainedEvent = MotionEvent.obtain(motionEvent);
                    detector.previousEvent = obtainedEvent;
                    detector.firstPointerId = !detector.firstPointerDownLast ? secondId : firstId;
                    detector.secondPointerId = obtainedEvent.getPointerId(obtainedEvent.getActionIndex());
                    detector.firstPointerDownLast = false;
                    int newFirstIndex = motionEvent.findPointerIndex(detector.firstPointerId);
                    // If that pointer is no longer down, or equals the new pointer, another
                    // pointer takes its place.
                    if (newFirstIndex < 0 || detector.firstPointerId == detector.secondPointerId) {
                        detector.firstPointerId = motionEvent.getPointerId(TransformGestureDetector.findOtherPointerIndex(detector.secondPointerId, -1, motionEvent));
                    }
                    detector.measure(view, motionEvent);
                    detector.listener.onTransformBegin(view, detector);
                    detector.inProgress = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    int pointerCount = motionEvent.getPointerCount();
                    int upIndex = motionEvent.getActionIndex();
                    int upPointerId = motionEvent.getPointerId(upIndex);
                    boolean endGesture = true;
                    // With three or more fingers down, losing one of the tracked pair restarts the
                    // gesture with a remaining finger. Losing a finger outside the pair keeps the
                    // gesture running.
                    if (pointerCount > 2) {
                        int firstPointerId = detector.firstPointerId;
                        if (upPointerId == firstPointerId) {
                            int replacementIndex = TransformGestureDetector.findOtherPointerIndex(detector.secondPointerId, upIndex, motionEvent);
                            // A negative index means no replacement was found, and the gesture
                            // ends below.
                            if (replacementIndex >= 0) {
                                detector.listener.onTransformEnd(view, detector);
                                detector.firstPointerId = motionEvent.getPointerId(replacementIndex);
                                detector.firstPointerDownLast = true;
                                detector.previousEvent = MotionEvent.obtain(motionEvent);
                                detector.measure(view, motionEvent);
                                detector.listener.onTransformBegin(view, detector);
                                detector.inProgress = true;
                                endGesture = false;
                            }
                        } else {
                            int secondPointerId = detector.secondPointerId;
                            if (upPointerId == secondPointerId) {
                                int replacementIndex = TransformGestureDetector.findOtherPointerIndex(firstPointerId, upIndex, motionEvent);
                                if (replacementIndex >= 0) {
                                    detector.listener.onTransformEnd(view, detector);
                                    detector.secondPointerId = motionEvent.getPointerId(replacementIndex);
                                    detector.firstPointerDownLast = false;
                                    detector.previousEvent = MotionEvent.obtain(motionEvent);
                                    detector.measure(view, motionEvent);
                                    detector.listener.onTransformBegin(view, detector);
                                    detector.inProgress = true;
                                    endGesture = false;
                                }
                            } else {
                                endGesture = false;
                            }
                        }
                        // The stored event copy and the measurement are refreshed for the
                        // remaining pointers, whether or not the gesture restarted.
                        MotionEvent previousEvent = detector.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        detector.previousEvent = MotionEvent.obtain(motionEvent);
                        detector.measure(view, motionEvent);
                    }
                    // Reached when exactly two fingers were down, or when no replacement pointer
                    // was found.
                    if (endGesture) {
                        detector.measure(view, motionEvent);
                        int remainingId = detector.firstPointerId;
                        if (upPointerId == remainingId) {
                            remainingId = detector.secondPointerId;
                        }
                        int remainingIndex = motionEvent.findPointerIndex(remainingId);
                        // The focus moves to the finger that stays down before onTransformEnd is
                        // called.
                        detector.focusX = motionEvent.getX(remainingIndex);
                        detector.focusY = motionEvent.getY(remainingIndex);
                        detector.listener.onTransformEnd(view, detector);
                        detector.reset();
                        // The remaining finger becomes the first pointer, so a new second finger
                        // can start a fresh gesture.
                        detector.firstPointerId = remainingId;
                        detector.firstPointerDownLast = true;
                    }
                    break;
            }
        }
    }
}
