// Stand-in for the cropper view of com.canhub.cropper (served today as
// com.vanniktech:android-image-cropper, whose releases need androidx.core 1.9+, above this build's
// limit of 1.6.0). Only what the crop screen calls: the image from a uri, the crop window over it
// (moved by dragging), its fixed or free aspect ratio and the crop rect in image pixels.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final Rect cropRect = new Rect();
    private int imageWidth;
    private int imageHeight;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context, this);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Despite the name, decodes the whole image at once on the calling thread; the real view loads
     * and down-samples it in the background and reports the result through a listener.
     */
    public void setImageUriAsync(Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream input = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception ignored) {
                bitmap = null;
            }
        }
        imageView.setImageBitmap(bitmap);
        imageWidth = bitmap == null ? 0 : bitmap.getWidth();
        imageHeight = bitmap == null ? 0 : bitmap.getHeight();
        cropRect.set(0, 0, imageWidth, imageHeight);
        fitToRatio();
    }

    public CropOverlayView getCropOverlayView() {
        return overlay;
    }

    public void setFixedAspectRatio(boolean fixed) {
        overlay.setFixedAspectRatio(fixed);
    }

    /** The crop window in image pixels. */
    public Rect getCropRect() {
        return imageWidth == 0 ? null : new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        cropRect.intersect(0, 0, imageWidth, imageHeight);
        overlay.invalidate();
    }

    /** A fixed ratio takes the largest window of that ratio, centred on the current one. */
    void fitToRatio() {
        if (overlay.isFixedAspectRatio() && imageWidth > 0 && overlay.getAspectRatioX() > 0 && overlay.getAspectRatioY() > 0) {
            float ratio = overlay.getAspectRatioX() / (float) overlay.getAspectRatioY();
            int width = imageWidth;
            int height = Math.round(width / ratio);
            if (height > imageHeight) {
                height = imageHeight;
                width = Math.round(height * ratio);
            }
            int left = Math.max(0, Math.min(imageWidth - width, cropRect.centerX() - width / 2));
            int top = Math.max(0, Math.min(imageHeight - height, cropRect.centerY() - height / 2));
            cropRect.set(left, top, left + width, top + height);
        }
        overlay.invalidate();
    }

    /** The crop window in this view's coordinates. */
    RectF windowRect() {
        RectF rect = new RectF(cropRect);
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a drag that moves the whole window is handled, and the window is kept inside the
        // image; the real view also lets the user resize the window by its edges and corners.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && imageWidth > 0) {
            RectF window = windowRect();
            float scale = cropRect.width() == 0 ? 1f : window.width() / cropRect.width();
            int dx = Math.round((event.getX() - lastX) / scale);
            int dy = Math.round((event.getY() - lastY) / scale);
            dx = Math.max(-cropRect.left, Math.min(imageWidth - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(imageHeight - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            overlay.invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
