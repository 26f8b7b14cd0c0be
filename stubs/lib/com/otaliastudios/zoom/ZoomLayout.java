// Stand-in for the zoom/pan layout of the Otalia Studios ZoomLayout library, which the cut-out
// editor extends; the library is not served. Two fingers zoom and pan the content, one finger is
// left to the content's own touch handling.
package com.otaliastudios.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    /** Pan and zoom state, with the fields the editor resets. */
    public final ZoomEngine engine = new ZoomEngine();
    private float minZoom = 1f;
    private float maxZoom = 1f;
    private float zoom = 1f;
    private float panX;
    private float panY;
    private float lastFocusX;
    private float lastFocusY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // The content point under the focus stays under it.
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                panX = focusX / newZoom - (focusX / zoom - panX);
                panY = focusY / newZoom - (focusY / zoom - panY);
                zoom = newZoom;
                apply();
                return true;
            }
        });
    }

    public float getRealZoom() {
        return zoom;
    }

    public float getPanX() {
        return panX;
    }

    public float getPanY() {
        return panY;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * This and the setters below are ignored; the library honours overscroll, overpinch, fling and
     * one-finger scroll.
     */
    public void setOverScrollHorizontal(boolean overScroll) {
    }

    public void setOverScrollVertical(boolean overScroll) {
    }

    public void setOverPinchable(boolean overPinchable) {
    }

    public void setAllowFlingInOverscroll(boolean allow) {
    }

    public void setFlingEnabled(boolean enabled) {
    }

    public void setOneFingerScrollEnabled(boolean enabled) {
    }

    /** Unzoomed content is centred, as the library does. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (zoom == 1f && getChildCount() > 0) {
            View child = getChildAt(0);
            panX = (getWidth() - child.getWidth()) / 2f;
            panY = (getHeight() - child.getHeight()) / 2f;
            apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() >= 2) {
            float focusX = (event.getX(0) + event.getX(1)) / 2f;
            float focusY = (event.getY(0) + event.getY(1)) / 2f;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Panning is not bounded here; the library keeps the content inside the view
                // unless overscroll is allowed.
                panX += (focusX - lastFocusX) / zoom;
                panY += (focusY - lastFocusY) / zoom;
                apply();
            }
            lastFocusX = focusX;
            lastFocusY = focusY;
        }
        return true;
    }

    /** A content point (x, y) shows at zoom * (pan + (x, y)). */
    private void apply() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(zoom);
            child.setScaleY(zoom);
            child.setTranslationX(zoom * panX);
            child.setTranslationY(zoom * panY);
        }
        engine.zoomManager.transformationZoom = zoom;
    }
}
