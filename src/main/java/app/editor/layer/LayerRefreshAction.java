/*
 * A no-argument Kotlin function that asks the held activity to refresh its layer order each time
 * it is invoked and returns Unit.
 */
package app.editor.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerRefreshAction extends Lambda implements Function0 {

    public final LayerEditorActivity activity;

    public LayerRefreshAction(LayerEditorActivity layerEditorActivity) {
        super(0);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refreshLayerOrder();
        return Unit.INSTANCE;
    }
}
