/*
 * Frame layout that previews a resize: a LayerPreviewBackgroundView with an ImageView on top that
 * shows the concept image. Both children come from lazy factories, but the constructor creates
 * them at once by adding them, background first. Transforms are applied to the background only,
 * and the resize type sets how the concept image is scaled.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.editor.layer.ImageSource;
import app.editor.layer.Transformable;

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.preview.LayerPreviewBackgroundView;

public final class ResizePreviewView extends FrameLayout {
    public final Lazy backgroundViewLazy;
    public final Lazy conceptViewLazy;

    public ResizePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.backgroundViewLazy = LazyKt.lazy(new PreviewBackgroundViewFactory(context));
        this.conceptViewLazy = LazyKt.lazy(new ImageViewFactory(context));
        // Order matters: a child added later is drawn above, so the concept image covers the
        // background.
        addView(getBackgroundView());
        addView(getConceptView());
    }

    private final LayerPreviewBackgroundView getBackgroundView() {
        return (LayerPreviewBackgroundView) this.backgroundViewLazy.getValue();
    }

    private final ImageView getConceptView() {
        return (ImageView) this.conceptViewLazy.getValue();
    }

    public final void applyTransform(LayerTransformInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        LayerPreviewBackgroundView backgroundView = getBackgroundView();
        // Only the background is transformed; the concept view keeps its own scaling.
        Transformable.TransformHelper.applyTransformInfo(backgroundView, info);
    }

    public final void setResizeType(String resizeType) {
        ImageView.ScaleType scaleType;
        ImageView conceptView = getConceptView();
        // "FILL" crops the image to fill the frame at its own aspect ratio, and "FIT" shows the
        // whole image centred. Any other value throws IllegalStateException and leaves the scale
        // type unchanged.
        if (Intrinsics.areEqual(resizeType, "FILL")) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else if (Intrinsics.areEqual(resizeType, "FIT")) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else {
            throw new IllegalStateException("Illegal Resize Type: ".concat(resizeType));
        }
        conceptView.setScaleType(scaleType);
    }

    public final void setBackground(ImageSource background) {
        Intrinsics.checkNotNullParameter(background, "background");
        getBackgroundView().setData(background);
    }

    public final void setConcept(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // setImageURI reads and decodes the image on the calling thread.
        getConceptView().setImageURI(uri);
    }
}
