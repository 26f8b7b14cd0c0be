/*
 * Finds which layer a tap on the editor preview hit. After calling onTap, it renders each visible
 * child of the layer container into a container-sized bitmap with that child's scale, rotation and
 * position. It picks the first child whose pixel under the tap is not transparent. When no layer
 * is hit, the preview background is reported instead. The chosen view then goes to the preview's
 * single-tap listener.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers;

import java.util.ArrayList;
import java.util.Iterator;


import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.valvotec.screen.editor.main.preview.LayerLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayerTapListener extends GestureDetector.SimpleOnGestureListener {
    public final Function0<?> onTap;
    public final EditorPreviewView preview;

    public LayerTapListener(Function0<?> onTap, EditorPreviewView editorPreviewView) {
        this.onTap = onTap;
        this.preview = editorPreviewView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        // onTap runs before hit testing, whether or not any layer is hit.
        onTap.invoke();

        LayerLayout layerLayout = preview.binding.layerContainer;

        int x = (int) event.getX();
        int y = (int) event.getY();
        ArrayList<View> children = new ArrayList<>();
        // Children are gathered in the container's own order. After reversing, the last child is
        // tested first.
        Iterator<View> it = ViewGroupKt.iterator(layerLayout);
        while (it.hasNext()) {
            children.add(it.next());
        }
        ArrayList<View> visibleViews = new ArrayList<>();
        // The list order from CollectionsKt.reversed decides which overlapping layer wins.
        for (View child : CollectionsKt.reversed(children)) {
            if (child.getVisibility() == View.VISIBLE) {
                visibleViews.add(child);
            }
        }

        // Picks the first visible layer that has a non-transparent pixel under the tap point
        Iterator<View> visibleIterator = visibleViews.iterator();
        View view;
        Bitmap bitmap;
        do {
            // Reset on each pass, so running out of layers leaves view null for the fallback
            // below.
            view = null;
            if (!visibleIterator.hasNext()) {
                break;
            }
            view = visibleIterator.next();
            boolean isTextLayer = view instanceof TextLayerView;
            // A new ARGB_8888 bitmap starts fully transparent, so only pixels this layer draws can
            // end the loop. One such bitmap is allocated for each layer tested.
            bitmap = Bitmap.createBitmap(layerLayout.getWidth(), layerLayout.getHeight(), Bitmap.Config.ARGB_8888);
            float pivotX = view.getWidth() / 2.0f;
            float pivotY = view.getHeight() / 2.0f;
            Matrix matrix = new Matrix();
            matrix.postScale(view.getScaleX(), view.getScaleY(), pivotX, pivotY);
            matrix.postRotate(view.getRotation(), pivotX, pivotY);
            Bitmap viewBitmap = EditorViewHelpers.drawToBitmap(view);
            if (isTextLayer) {
                // A text layer becomes an opaque box, so a tap anywhere inside its bounds hits it,
                // not only on the glyphs.
                viewBitmap.eraseColor(Color.WHITE);
            }
            // Fits the rendered bitmap back into the view size: a 200x100 view with a 400x200
            // bitmap gives fitScale 0.5.
            float fitScale = Math.min((float) view.getWidth() / viewBitmap.getWidth(), (float) view.getHeight() / viewBitmap.getHeight());
            matrix.postScale(fitScale, fitScale, pivotX, pivotY);
            // getX and getY include translation, so the layer lands where it appears on screen.
            matrix.postTranslate(view.getX(), view.getY());
            new Canvas(bitmap).drawBitmap(viewBitmap, matrix, null);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        } while (bitmap.getPixel(x, y) == Color.TRANSPARENT);
        if (view == null) {
            // Nothing opaque under the tap, so the background counts as tapped.
            view = preview.binding.previewBackground;
        }

        Function1<View, ?> onSingleTapListener = preview.getOnSingleTapListener();
        if (onSingleTapListener != null) {
            onSingleTapListener.invoke(view);
        }
        // The tap is always reported as handled.
        return true;
    }
}
