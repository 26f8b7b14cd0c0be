package app.editor.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Receives a layer id as a number and deletes that layer.
 */
public final class LayerIndexSelectHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public LayerIndexSelectHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        int requestCode = LayerEditorActivity.REQUEST_CODE;
        LayerEditorActivity layerEditorActivity = this.activity;
        // The id lookup happens first; whatever it returns, including a missing layer, goes
        // straight to delete.
        layerEditorActivity.removeLayer2(layerEditorActivity.findLayerById(intValue), true);
        return Unit.INSTANCE;
    }
}
