/*
 * Draws a full-size rounded track with a rounded progress rectangle on top. Colors, corner radius,
 * auto-play and the starting step are read from XML attributes. A repeating float animator runs
 * from 0 to 1 and back, and sends each update to ProgressAnimatorUpdateListener, which holds this
 * view. The animator runs only while autoPlay is set and the view is attached and visible;
 * detaching or hiding the view cancels it. The step survives state saving through a Bundle.
 */
package ixvelio.app.valvotec.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;


import coreos.BundleKt;

import kotlin.Pair;

public final class ProgressView extends View {

    /**
     * This is the step used when the XML does not give one.
     */
    public static final int DEFAULT_PROGRESS = 0;

    public final Paint progressPaint;
    public final Paint trackPaint;
    /**
     * Both rectangles are allocated once and reused, so onDraw creates no objects.
     */
    public final RectF progressRect = new RectF();
    public final RectF trackRect = new RectF();

    /**
     * The value comes from styled attribute index 2 and is saved under the "progress" key.
     */
    public int progressStep;
    public float progressFraction;

    public final ValueAnimator animator;
    public final float cornerRadius;
    public final boolean autoPlay;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setInterpolator(new LinearInterpolator());
        // Each direction lasts 800 ms, and with REVERSE a full 0→1→0 cycle takes 1.6 s, repeating
        // forever.
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
        this.animator = animator;

        int trackColor;
        int progressColor;

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);
        try {
            // Attributes are read by position in the ProgressView styleable array. The defaults
            // apply when the XML omits a value.
            trackColor = styledAttributes.getColor(0, Color.parseColor("#E8EAED"));
            progressColor = styledAttributes.getColor(3, Color.parseColor("#C393FF"));
            // A radius of 0 draws square corners.
            cornerRadius = styledAttributes.getDimension(4, 0);
            autoPlay = styledAttributes.getBoolean(1, false);
            progressStep = styledAttributes.getInteger(2, DEFAULT_PROGRESS);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            styledAttributes.recycle();
        }

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        // The style is not set here, so the paint keeps its default FILL style.
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops update callbacks from reaching a view that has left the
        // window.
        animator.cancel();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the animator only for auto-play views; otherwise it makes sure the
        // animator is stopped.
        if (autoPlay) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The track is drawn first so that the progress rectangle paints over it.
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        }
        if (canvas != null) {
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only Bundles come from onSaveInstanceState below; any other state goes straight to
        // super.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // getInt returns 0 when the key is missing, which matches DEFAULT_PROGRESS.
            progressStep = bundle.getInt("progress");
            // super needs its own saved state, not the wrapping Bundle.
            state = bundle.getParcelable("superState");
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("progress", progressStep);
        // These keys must match the ones read in onRestoreInstanceState.
        pairs[1] = new Pair("superState", super.onSaveInstanceState());
        return BundleKt.bundleOf(pairs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track fills the whole view; for example, a 300×12 view gives the rect (0, 0, 300,
        // 12).
        trackRect.set(0F, 0F, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both cancel the animator, just as detaching does.
        boolean visible = visibility == View.VISIBLE;
        if (visible && autoPlay) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
