/*
 * Deletes a layer given only its id by looking the layer up in the layer editor and removing it.
 */
package app.editor.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerIdDeleteHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public LayerIdDeleteHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // The id arrives boxed. Any Number works, and intValue drops any fraction.
        int layerId = ((Number) value).intValue();
        LayerEditorActivity layerEditorActivity = this.activity;
        // true matches the other delete paths.
        layerEditorActivity.removeLayer(layerEditorActivity.findLayerById(layerId), true);
        return Unit.INSTANCE;
    }
}
