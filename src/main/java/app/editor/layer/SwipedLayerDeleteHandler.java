/*
 * Passes a swiped layer list item to the layer editor for removal, as a one-argument callback.
 */
package app.editor.layer;

import editor.menu.EditorMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Deletes the layer whose row was swiped out of the layer list.
 */
public final class SwipedLayerDeleteHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public SwipedLayerDeleteHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws for anything but an EditorMenuItem, and a null item fails the check
        // below.
        EditorMenuItem item = (EditorMenuItem) value;
        Intrinsics.checkNotNullParameter(item, "it");
        // true is the same flag the menu delete paths pass.
        this.activity.removeLayer(item, true);
        return Unit.INSTANCE;
    }
}
