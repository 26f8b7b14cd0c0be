/*
 * Turns a finished left swipe on a layer row into a call with that row's menu item. The main menu
 * view builds this with its swipe invoker and gives swipeCallbacks() to Epoxy's swipe helper.
 * Epoxy then calls onItemSwiped for each swipe that completes, and the item is unwrapped from the
 * image or text model and handed on.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import editor.menu.EditorMenuImageItem;
import editor.menu.EditorMenuItem;
import editor.menu.EditorMenuTextItem;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;

/**
 * Swipe handler that hands the swiped row's menu item to the layer callback.
 */
public final class ItemSwipeCallback extends ItemTouchCallbacks {
    /**
     * Set once to the main view's invoker, which reads swipeLeftListener only when a swipe
     * happens, so the listener can be changed after this is built.
     */
    public final Function1<EditorMenuItem, Unit> callback;

    public ItemSwipeCallback(EditorMenuMainView.SwipeLeftListenerInvoker callback) {
        this.callback = callback;
    }

    // Passes the item behind an image or text model to the callback.
    @Override
    public final void onItemSwiped(int position, int direction, View view, EpoxyModel model) {
        // A model of any other type reaches neither branch, so no call is made for it.
        boolean isImageRow = model instanceof ImageItemViewModel;
        Function1<EditorMenuItem, Unit> itemSwipeHandler = this.callback;
        if (isImageRow) {
            EditorMenuImageItem item = ((ImageItemViewModel) model).item;
            // A model without an item fails here with an exception instead of passing null to the
            // handler.
            Intrinsics.checkNotNullExpressionValue(item, "model.item()");
            itemSwipeHandler.invoke(item);
        } else if (model instanceof EditorMenuTextItemModel) {
            EditorMenuTextItem textItem = ((EditorMenuTextItemModel) model).item;
            Intrinsics.checkNotNullExpressionValue(textItem, "model.item()");
            itemSwipeHandler.invoke(textItem);
        }
    }
}
