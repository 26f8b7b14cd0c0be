/*
 * Click action for the layer popup's send-to-back entry, created by LayerPopupMenuShower with the
 * popup, the activity and the chosen layer. On invoke it checks that the clicked View is not null
 * and asks the activity's menu controller to move the layer to the back. It then has the activity
 * refresh its layer order and closes the popup.
 */
package app.editor.layer;

import android.view.View;
import android.widget.PopupWindow;

import editor.menu.EditorMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerSendBackClick extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public final EditorMenuItem item;

    public final PopupWindow popupWindow;

    public LayerSendBackClick(PopupWindow popupWindow, LayerEditorActivity layerEditorActivity, EditorMenuItem editorMenuItem) {
        super(1);
        this.activity = layerEditorActivity;
        this.item = editorMenuItem;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        LayerEditorActivity layerEditorActivity = this.activity;
        layerEditorActivity.getMenuController().bringToBack(this.item);
        // Runs after bringToBack, so the refresh reads the order that already has this layer
        // moved.
        layerEditorActivity.refreshLayerOrder();
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
