/*
 * Click action for the layer popup's lock entry, created by LayerPopupMenuShower. Invoked with a
 * non-null clicked View, it flips the held layer's locked flag and tells the activity that the
 * layer changed. It then selects the layer again, passing true, and dismisses the popup.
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

public final class LayerLockToggleClick extends Lambda implements Function1 {

    public final EditorMenuItem item;

    public final LayerEditorActivity activity;

    public final PopupWindow popupWindow;

    public LayerLockToggleClick(PopupWindow popupWindow, LayerEditorActivity layerEditorActivity, EditorMenuItem editorMenuItem) {
        super(1);
        this.item = editorMenuItem;
        this.activity = layerEditorActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        EditorMenuItem editorMenuItem = this.item;
        // Flipping the flag lets the one entry both lock and unlock; the popup labels it from the
        // state the layer had when the menu opened.
        editorMenuItem.setLocked(!editorMenuItem.isLocked());
        LayerEditorActivity layerEditorActivity = this.activity;
        layerEditorActivity.onLayerUpdated(editorMenuItem);
        layerEditorActivity.selectLayer(editorMenuItem, true);
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
