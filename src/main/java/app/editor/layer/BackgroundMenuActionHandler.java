/*
 * Handles taps on the background layer's menu in the layer editor. Delete puts in an empty
 * background and stops there. Flip and rotate change the preview only when the layer is unlocked.
 * Every other path reports the background's transform, from before and after the tap, to the
 * preview's transform listener.
 */
package app.editor.layer;

import android.view.View;

import editor.menu.EditorMenuBackgroundItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class BackgroundMenuActionHandler extends Lambda implements Function2 {

    public final LayerEditorActivity activity;

    public BackgroundMenuActionHandler(LayerEditorActivity layerEditorActivity) {
        super(2);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object viewObject, Object layerObject) {
        View view = (View) viewObject;
        EditorMenuBackgroundItem layer = (EditorMenuBackgroundItem) layerObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layer, "layer");
        boolean isUnlocked = layer.isUnlocked();
        int id = view.getId();
        LayerEditorActivity layerEditorActivity = this.activity;
        // This is captured before any change, so the listener gets both the old and the new
        // transform. When nothing changed, as with a locked layer or an unmatched id, the two are
        // equal.
        LayerTransformInfo before = layerEditorActivity.getPreview().getBackgroundTransformInfo();
        if (id == R.id.btn_delete) {
            // Mask 7 sets bits 0, 1 and 2, so colour, uri and info all take their defaults, which
            // gives a background with nothing in it. The early return skips the transform report.
            ImageSource imageSrc = new ImageSource(null, null, 7);
            layerEditorActivity.setBackgroundLayer(imageSrc, true, true);
            return Unit.INSTANCE;
        } else if (view.getId() == R.id.transform_flip_horizontal && isUnlocked) {
            layerEditorActivity.getPreview().flipBackground();
        } else if (view.getId() == R.id.transform_flip_vertical && isUnlocked) {
            layerEditorActivity.getPreview().flipBackgroundOffAxis();
        } else if (view.getId() == R.id.transform_90 && isUnlocked) {
            layerEditorActivity.getPreview().rotateBackground();
        }
        // A transform is recorded as a gesture on the background is, so undo turns it back.
        layerEditorActivity.getPreview().getOnTransformListener().invoke(layerEditorActivity.getPreview().findViewById(layer.viewId), before, layerEditorActivity.getPreview().getBackgroundTransformInfo());
        return Unit.INSTANCE;
    }
}
