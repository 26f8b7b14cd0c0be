// Stand-in for com.canhub.cropper's CropOverlayView (see CropImageView): the crop window's frame and
// its aspect ratio settings.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CropOverlayView extends View {
    private final CropImageView cropImageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    CropOverlayView(Context context, CropImageView cropImageView) {
        super(context);
        this.cropImageView = cropImageView;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        cropImageView.fitToRatio();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        cropImageView.fitToRatio();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        cropImageView.fitToRatio();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the frame; the real overlay also shades the area outside the window and draws
        // guidelines and corner handles.
        canvas.drawRect(cropImageView.windowRect(), framePaint);
    }
}
