/*
 * Image layer for the editor. setData stores the URI, starts a Coil load into a ConceptImageTarget
 * and applies the layer's stored transform. Rotation and scale take effect at once, but the centre
 * waits behind pendingCenter until the view has a measured size and a parent with a size.
 * onSizeChanged or onLayout then turns the fractional centre in transformInfo into pixel
 * coordinates. While aspectRatio is set, onMeasure derives the size from the width fraction in
 * transformInfo. computeTransform turns the current view state back into a LayerTransformInfo
 * relative to a given parent size.
 */
package app.editor.layer;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import extensions.ViewHelpers;

import coil.Coil;
import coil.request.ImageRequest;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;


import kotlin.jvm.internal.Intrinsics;

public final class ImageLayerView extends AppCompatImageView implements Transformable {
    /**
     * Has no value until setCurrentUri or setData runs, and getCurrentUri throws before then.
     */
    public Uri currentUri;
    public LayerTransformInfo transformInfo = new LayerTransformInfo();
    public boolean locked;
    public boolean pendingCenter;
    /**
     * While null, measuring is left to the superclass and a pending centre is not placed.
     */
    public Float aspectRatio;

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setPendingCenter(PointF point) {
        // The point argument is not stored. The centre is read from transformInfo later, when the
        // view is placed.
        this.pendingCenter = true;
        requestLayout();
    }

    public ImageLayerView(Context context) {
        super(context, null, 0);
    }

    public final Uri getCurrentUri() {
        Uri uri = this.currentUri;
        if (uri != null) {
            return uri;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentUri");
        throw null;
    }

    public final void setCurrentUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.currentUri = uri;
    }

    public final void setData(ImageLayerItem layerItem) {
        Intrinsics.checkNotNullParameter(layerItem, "layerItem");
        Uri uri = layerItem.uri;
        setCurrentUri(uri);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(uri);
        builder.target(new ConceptImageTarget(this));
        ImageRequest request = builder.build();
        Coil.imageLoader(context).enqueue(request);
        setTransform(layerItem.transformInfo);
    }

    @Override
    public void setTransform(LayerTransformInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.transformInfo = info;
        TransformHelper.applyTransformInfo(this, info);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float ratio;
        if (this.aspectRatio != null) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            // Rebuilds the width as a share of the available width, for example 1000 * 300 / 600 =
            // 500.
            int width = (int) ((float) size * this.transformInfo.getImageWidth() / this.transformInfo.getAspectWidth());
            Float aspect = this.aspectRatio;
            Intrinsics.checkNotNull(aspect);
            ratio = aspect.floatValue();
            // Height follows from the ratio, so a ratio of 2.0 with width 500 gives 250.
            setMeasuredDimension(width, (int) (width / ratio));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        View parentView;
        super.onSizeChanged(w, h, oldw, oldh);
        ViewParent parent = getParent();
        if (parent instanceof View) {
            parentView = (View) parent;
        } else {
            parentView = null;
        }
        // Placing needs a parent size, a known aspect ratio and a pending request, so without them
        // the view is left where it is.
        if (parentView == null || this.aspectRatio == null || !this.pendingCenter) {
            return;
        }
        float width = parentView.getWidth();
        float height = parentView.getHeight();
        if (this.pendingCenter) {
            // Puts the view centre on the stored fraction: 0.5 of a 1000-wide parent with w 200
            // gives x = 400.
            getView().setX((this.transformInfo.getCenterX() * width) - (w * 0.5f));
            getView().setY((this.transformInfo.getCenterY() * height) - (h * 0.5f));
            // Cleared so that later size changes leave the position, including user drags, alone.
            this.pendingCenter = false;
        }
    }

    /**
     * A layout that keeps the view's size brings no size change, so a centre still pending is placed
     * here.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.pendingCenter && this.aspectRatio != null) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public LayerTransformInfo computeTransform(int originParentWidth, int originParentHeight) {
        PointF center = ViewHelpers.centerOf(getView());
        float rotation = getView().getRotation();

        float scaleX = getView().getScaleX();

        float scaleY = getView().getScaleY();

        // Centre stored as fractions of the given parent size, so the layer can be placed again in
        // a parent of another size.
        float x = center.x / originParentWidth;
        float y = center.y / originParentHeight;

        // Keeps imageWidth and aspectWidth from the current transformInfo, unlike
        // createTransformInfo, which takes them from the view width and the parent width.
        int imageWidth = this.transformInfo.getImageWidth();

        return new LayerTransformInfo(rotation, scaleX, scaleY, x, y, imageWidth, this.transformInfo.getAspectWidth());
    }

    @Override
    public void applyTransform(LayerTransformInfo info) {
        setTransform(info);
    }
}
