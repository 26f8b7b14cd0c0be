/*
 * Renders another view through a caller-set matrix, centered on a pan point and clipped to this
 * view's rounded rectangle, then optionally overlays a translucent white disc with a white
 * outline. magnifiedView, showMagnifier, magnifierRadius and panX/panY are public fields set from
 * outside; nothing in this class invalidates when they change. The clip path is rebuilt in
 * onSizeChanged and used by every draw.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ixvelio.app.valvotec.R;

public final class MagnifierView extends View {

    public final float cornerRadius;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path clipPath = new Path();
    public final Matrix matrix = new Matrix();

    public View magnifiedView;
    public boolean showMagnifier;
    public float magnifierRadius;
    public float panX;
    public float panY;

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#66FFFFFF"));
        fillPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // Corner radius for the clip path built in onSizeChanged.
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.magnifier_radius_2dp);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rewind drops the previous rectangle so only the current size is clipped.
        clipPath.rewind();
        // Clip region: a rounded rectangle covering the whole view.
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);

        // Draw the actual content of the view.
        super.draw(canvas);

        final float transX = getWidth() / 2f;
        final float transY = getHeight() / 2f;

        final View targetView = magnifiedView;
        if (targetView != null) {
            // setMatrix replaces the canvas transform with the caller's matrix; the translate then
            // puts the pan point at the view center, e.g. a 200x100 view with pan (50, 20)
            // translates by (50, 30), mapping (50, 20) to (100, 50) before the matrix applies.
            canvas.setMatrix(matrix);
            canvas.translate(transX - panX, transY - panY);
            targetView.draw(canvas);
        }
        // Restoring removes the clip and matrix, so the circles below are drawn in plain canvas
        // coordinates.
        canvas.restore();

        if (showMagnifier && magnifiedView != null) {
            final float radius = magnifierRadius;
            // Both center coordinates use half the smaller canvas side: a 300x200 canvas puts the
            // circle at (100, 100).
            final float size = Integer.min(canvas.getWidth(), canvas.getHeight());
            final float center = size / 2f;
            // Fill is drawn before the stroke so the outline stays on top.
            canvas.drawCircle(center, center, radius, fillPaint);

            canvas.drawCircle(center, center, radius, strokePaint);
        }
    }
}
