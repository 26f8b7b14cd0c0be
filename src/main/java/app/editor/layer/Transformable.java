/*
 * Contract for editor layer views that can be moved, rotated, scaled and locked. TransformHelper
 * holds shared code that converts between a view's on-screen state and a LayerTransformInfo whose
 * centre is stored as fractions of a parent size. applyTransformInfo sets rotation and scale
 * directly and hands the centre to setPendingCenter, leaving placement to the view.
 */
package app.editor.layer;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

import extensions.ViewHelpers;

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;

import kotlin.jvm.internal.Intrinsics;

public interface Transformable {

    public final class TransformHelper {

        /**
         * Positions are stored as fractions of originParentWidth and originParentHeight. For example, a centre at 300 in a width
         * of 600 gives 0.5.
         */
        public static LayerTransformInfo createTransformInfo(Transformable transformable, int originParentWidth, int originParentHeight) {
            PointF center = ViewHelpers.centerOf(transformable.getView());
            // Stores the view width and the parent width as the width pair. ImageLayerView's
            // onMeasure uses this pair to rebuild the width as the same share of a new parent.
            return new LayerTransformInfo(transformable.getView().getRotation(), transformable.getView().getScaleX(), transformable.getView().getScaleY(), center.x / originParentWidth, center.y / originParentHeight, transformable.getView().getWidth(), originParentWidth);
        }

        public static void centerInParent(Transformable transformable, PointF center) {
            View parentView;
            ViewParent parent = transformable.getView().getParent();
            if (parent instanceof View) {
                parentView = (View) parent;
            } else {
                parentView = null;
            }
            if (parentView == null) {
                return;
            }
            // Offsets the view from its layout position by its distance from the middle: x 0.75 in
            // an 800-wide parent gives +200.
            transformable.getView().setTranslationX((center.x - 0.5f) * parentView.getWidth());
            transformable.getView().setTranslationY((center.y - 0.5f) * parentView.getHeight());
        }

        public static void applyTransformInfo(Transformable transformable, LayerTransformInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");

            transformable.getView().setRotation(info.getRotation());

            float scaleX = info.getScaleX();
            transformable.getView().setScaleX(scaleX);

            float scaleY = info.getScaleY();
            transformable.getView().setScaleY(scaleY);

            PointF center = new PointF(info.getCenterX(), info.getCenterY());
            // Placement is deferred because pixel positions need a parent size and a measured
            // size, which may not exist yet.
            transformable.setPendingCenter(center);
        }
    }

    View getView();

    /**
     * When true, LayerTouchListener.applyTransform leaves the view unchanged.
     */
    boolean isLocked();

    void setLocked(boolean locked);

    LayerTransformInfo computeTransform(int originParentWidth, int originParentHeight);

    void setPendingCenter(PointF center);

    void setTransform(LayerTransformInfo layerTransformInfo);

    void applyTransform(LayerTransformInfo layerTransformInfo);

}
