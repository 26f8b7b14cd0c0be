/*
 * Reacts to a row being moved in the main menu list by reporting the move, with the moved row's
 * item, to EditorMainMenuEpoxyController, and then running a no-argument callback.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;

public final class ItemMoveCallback extends ItemTouchCallbacks {
    /**
     * Run after every move, including moves of models that are neither image nor text rows.
     */
    public final Function0<Unit> callback;
    public final EditorMainMenuEpoxyController controller;

    public ItemMoveCallback(EditorMainMenuEpoxyController controller, EditorMenuMainView.DraggingListenerInvoker callback) {
        this.controller = controller;
        this.callback = callback;
    }

    // Forwards a dragged model's new position to the controller, then notifies the callback.
    @Override
    public final void onItemMoved(int fromPosition, int toPosition, View view, EpoxyModel model) {
        boolean isImageRow = model instanceof ImageItemViewModel;
        // Only image and text row models carry an item to report; any other model type skips the
        // controller.
        if (isImageRow) {
            this.controller.onModelMoved(fromPosition, toPosition, ((ImageItemViewModel) model).item);
        } else if (model instanceof EditorMenuTextItemModel) {
            this.controller.onModelMoved(fromPosition, toPosition, ((EditorMenuTextItemModel) model).item);
        }
        this.callback.invoke();
    }
}
