/*
 * Toggles layer selection when a layer view is tapped: a view that is already selected clears the
 * selection, and any other view selects its layer.
 */
package app.editor.layer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerSelectionAction extends Lambda implements Function1 {
    public final LayerEditorActivity activity;

    public LayerSelectionAction(LayerEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        // Tapping a selected view resets the preview instead of reselecting it. Otherwise the
        // view's id is the key passed to findLayerById.
        if (view.isSelected()) {
            this.activity.resetPreview();
        } else {
            int id = view.getId();
            this.activity.selectLayer(this.activity.findLayerById(id), false);
        }
        return Unit.INSTANCE;
    }
}
