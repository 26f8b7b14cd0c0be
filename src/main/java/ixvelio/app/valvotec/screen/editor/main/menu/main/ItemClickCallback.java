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
 * Click handler that hands the clicked row's menu item to the layer callback.
 */
public final class ItemClickCallback extends a4.c_2 {
    public final Function1<EditorMenuItem, Unit> callback;

    public ItemClickCallback(EditorMenuMainView.LayerCallbackWrapper callback) {
        this.callback = callback;
    }

    // Passes the item behind an image or text model to the callback.
    @Override
    public final void t(int i, int i2, View view, EpoxyModel model) {
        boolean z = model instanceof ImageItemViewModel;
        Function1<EditorMenuItem, Unit> itemClickHandler = this.callback;
        // Models other than image or text rows are ignored, so a background row never reaches this
        // callback.
        if (z) {
            EditorMenuImageItem item = ((ImageItemViewModel) model).item;
            // The item must be non-null before it is passed on; a null item throws instead of
            // calling the handler.
            Intrinsics.checkNotNullExpressionValue(item, "model.item()");
            itemClickHandler.invoke(item);
        } else if (model instanceof EditorMenuTextItemModel) {
            EditorMenuTextItem item2 = ((EditorMenuTextItemModel) model).item;
            Intrinsics.checkNotNullExpressionValue(item2, "model.item()");
            itemClickHandler.invoke(item2);
        }
    }
}
