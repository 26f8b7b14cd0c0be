package app.editor.layer;

import editor.menu.EditorMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Despite its name, this deletes the layer it receives.
 */
public final class LayerFocusHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public LayerFocusHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EditorMenuItem it = (EditorMenuItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int requestCode = LayerEditorActivity.REQUEST_CODE;
        // Same delete flag as the popup menu, so both paths act the same.
        this.activity.removeLayer2(it, true);
        return Unit.INSTANCE;
    }
}
