/*
 * Outlines a layer with a dashed rectangle, inset from the view's edges by spacing, and a filled
 * circle of cornerRadius centred on each corner. Stroke width, corner radius and spacing come from
 * XML attributes, with dp defaults. setSpacing keeps spacing at least as large as the radius, so
 * the corner circles fit inside the view. The rectangle is recomputed on every layout and every
 * spacing change, and setColor rebuilds both paints.
 */
package ixvelio.app.valvotec.screen.editor.main.preview;

import androidx.core.content.ContextCompat;
import ixvelio.app.valvotec.util.Dimens;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class LayerBoundaryView extends View {
    public Paint borderPaint;
    public Paint cornerPaint;
    public RectF drawingRect;
    public float strokeWidth;
    public float spacing;
    public float cornerRadius;

    public LayerBoundaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults are a 1.5dp stroke and 4dp for both spacing and corner radius.
        float defaultStrokeWidth = Dimens.dpToPx(1.5f);
        this.strokeWidth = defaultStrokeWidth;
        float defaultSpacing = Dimens.dpToPx(4.0f);
        this.spacing = defaultSpacing;
        this.cornerRadius = defaultSpacing;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SnapBoundaryView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026e.SnapBoundaryView, 0, 0)");
        try {
            this.strokeWidth = attributes.getDimension(R.styleable.SnapBoundaryView_boundaryBorderWidth, defaultStrokeWidth);
            // The corner radius is read before spacing is applied but becomes the corner radius only
            // afterwards, so the first setSpacing still clamps against the default radius.
            float cornerRadius = attributes.getDimension(R.styleable.SnapBoundaryView_boundaryCornerRadius, defaultSpacing);
            setSpacing(defaultSpacing);
            this.cornerRadius = cornerRadius;
            // The spacing attribute is then clamped up to the new corner radius; for
            // example a radius of 6 and spacing of 4 yields spacing 6.
            setSpacing(attributes.getDimension(R.styleable.SnapBoundaryView_boundarySpacing, this.spacing));
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            attributes.recycle();
        }
        // setColor runs after strokeWidth has its final value, because it copies that width into
        // the border paint.
        setColor(ContextCompat.getColor(context, R.color.purple_400));
    }

    public final void updateDrawingRect() {
        // The rect is in the view's own coordinates, inset by the spacing.
        this.drawingRect = new RectF(this.spacing, this.spacing, ((float) getWidth()) - this.spacing, ((float) getHeight()) - this.spacing);
    }

    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Paint paint = this.borderPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borderPaint");
            throw null;
        }
        // The width is reapplied on every draw, so a later change to strokeWidth shows without
        // calling setColor.
        paint.setStrokeWidth(this.strokeWidth);
        RectF rect = this.drawingRect;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            throw null;
        }
        canvas.drawRect(rect, paint);
        Paint cornerPaint = this.cornerPaint;
        if (cornerPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerPaint");
            throw null;
        }
        // Each circle is centred on a rectangle corner. Because spacing is at least cornerRadius,
        // it stays inside the view: spacing 4 and radius 4 put a circle at (4,4) that just touches
        // both edges.
        canvas.drawCircle(rect.left, rect.top, this.cornerRadius, cornerPaint);
        canvas.drawCircle(rect.right, rect.top, this.cornerRadius, cornerPaint);
        canvas.drawCircle(rect.left, rect.bottom, this.cornerRadius, cornerPaint);
        canvas.drawCircle(rect.right, rect.bottom, this.cornerRadius, cornerPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateDrawingRect();
    }

    public final void setColor(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes are 10px drawn and 10px skipped, measured in pixels, not dp.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        paint.setAntiAlias(true);
        this.borderPaint = paint;
        Paint fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.cornerPaint = fillPaint;
    }

    public final void setSpacing(float value) {
        // Example: with radius 4, a value of 2 gives spacing 4, while a value of 10 stays 10.
        this.spacing = Math.max(this.cornerRadius, value);
        updateDrawingRect();
    }
}
