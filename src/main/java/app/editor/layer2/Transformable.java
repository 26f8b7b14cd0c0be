package app.editor.layer2;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.y_2;

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;

import kotlin.jvm.internal.Intrinsics;

public interface Transformable {

    public final class TransformHelper {

        /**
         * Positions are stored as fractions of i and i2. For example, a centre at 300 in a width
         * of 600 gives 0.5.
         */
        public static LayerTransformInfo createTransformInfo(Transformable transformable, int i, int i2) {
            PointF pointF = y_2.d(transformable.getView());
            return new LayerTransformInfo(transformable.getView().getRotation(), transformable.getView().getScaleX(), transformable.getView().getScaleY(), pointF.x / i, pointF.y / i2, transformable.getView().getWidth(), i);
        }

        public static void centerInParent(Transformable transformable, PointF pointF) {
            View viewIfIsInstance;
            ViewParent parent = transformable.getView().getParent();
            if (parent instanceof View) {
                viewIfIsInstance = (View) parent;
            } else {
                viewIfIsInstance = null;
            }
            if (viewIfIsInstance == null) {
                return;
            }
            // The translation is measured from the parent's centre. For example, x = 0.75 in a 400
            // px parent gives +100.
            transformable.getView().setTranslationX((pointF.x - 0.5f) * viewIfIsInstance.getWidth());
            transformable.getView().setTranslationY((pointF.y - 0.5f) * viewIfIsInstance.getHeight());
        }

        public static void applyTransformInfo(Transformable transformable, LayerTransformInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");

            transformable.getView().setRotation(info.getRotation());

            float scaleX = info.getScaleX();
            transformable.getView().setScaleX(scaleX);

            float scaleY = info.getScaleY();
            transformable.getView().setScaleY(scaleY);

            PointF pointF = new PointF(info.getCenterX(), info.getCenterY());
            // The centre cannot be placed until the view is measured, so it is deferred through
            // setPendingCenter.
            transformable.setPendingCenter(pointF);
        }
    }

    View getView();

    boolean isLocked();

    void setLocked(boolean z);

    LayerTransformInfo computeTransform(int i, int i2);

    void setPendingCenter(PointF pointF);

    void setTransform(LayerTransformInfo layerTransformInfo);

    void applyTransform(LayerTransformInfo layerTransformInfo);

}
