/*
 * Handles the option menu of an image layer in the layer editor by matching the tapped view's id
 * to delete, duplicate, flip or rotate. Unlike the background menu, there is no lock check here,
 * and no transform is reported to a listener.
 */
package app.editor.layer;

import android.view.View;

import editor.menu.EditorMenuImageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

public final class ImageMenuActionHandler extends Lambda implements Function2 {

    public final LayerEditorActivity activity;

    public ImageMenuActionHandler(LayerEditorActivity layerEditorActivity) {
        super(2);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object viewObject, Object layerObject) {
        View view = (View) viewObject;
        EditorMenuImageItem layer = (EditorMenuImageItem) layerObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layer, "layer");
        int id = view.getId();
        LayerEditorActivity layerEditorActivity = this.activity;
        // viewId names the layer's view inside the preview, and the flips and the rotation find
        // the view through it.
        int viewId = layer.viewId;
        if (id == R.id.option_delete) {
            layerEditorActivity.removeLayer(layer, true);
        } else if (id == R.id.option_duplicate) {
            layerEditorActivity.duplicateLayer(layer);
        } else if (id == R.id.transform_flip_horizontal) {
            layerEditorActivity.getPreview().flipViewOnAxis(viewId);
        } else if (id == R.id.transform_flip_vertical) {
            layerEditorActivity.getPreview().flipViewOffAxis(viewId);
        } else if (id == R.id.transform_90) {
            EditorPreviewView preview = layerEditorActivity.getPreview();
            View layerView = preview.findViewById(viewId);
            if (layerView != null) {
                // Rotation adds 90 degrees without wrapping, so 270 becomes 360, not 0. If the
                // view is missing, the tap does nothing. After turning, the object menu is shown
                // again for the view.
                layerView.setRotation(layerView.getRotation() + 90.0f);
                preview.showObjectMenu(layerView);
            }
        }
        return Unit.INSTANCE;
    }
}
