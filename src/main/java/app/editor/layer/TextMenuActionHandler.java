/*
 * Handles the option menu of a text layer by matching the tapped view's id to an action on the
 * layer editor. Ids that don't match do nothing.
 */
package app.editor.layer;

import android.view.View;

import editor.menu.EditorMenuTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class TextMenuActionHandler extends Lambda implements Function2 {
    public final LayerEditorActivity activity;

    public TextMenuActionHandler(LayerEditorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object viewObject, Object layerObject) {
        View view = (View) viewObject;
        EditorMenuTextItem layer = (EditorMenuTextItem) layerObject;
        switch (view.getId()) {
            // Alignment and edit text both open the text editor with false, and only the style
            // option passes true.
            case R.id.option_alignment:
            case R.id.option_edit_text: {
                this.activity.openTextEditor(layer, false);
                break;
            }
            // Delete passes true, like the other delete paths.
            case R.id.option_delete: {
                this.activity.removeLayer(layer, true);
                break;
            }
            case R.id.option_duplicate:
                this.activity.duplicateLayer(layer);
                break;
            // Lock has no step of its own here, and it only tells the editor that the layer
            // changed.
            case R.id.option_lock:
                this.activity.onLayerUpdated(layer);
                break;
            case R.id.option_style: {
                this.activity.openTextEditor(layer, true);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
