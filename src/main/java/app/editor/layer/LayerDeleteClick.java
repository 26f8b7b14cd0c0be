/*
 * Click action for the layer popup's delete entry, created by LayerPopupMenuShower. Invoked with a
 * non-null clicked View, it has the activity remove the held layer, passing true as removeLayer's
 * second argument. It then dismisses the popup, which would otherwise stay open for a layer that
 * is gone.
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

public final class LayerDeleteClick extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public final EditorMenuItem item;

    public final PopupWindow popupWindow;

    public LayerDeleteClick(PopupWindow popupWindow, LayerEditorActivity layerEditorActivity, EditorMenuItem editorMenuItem) {
        super(1);
        this.activity = layerEditorActivity;
        this.item = editorMenuItem;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.removeLayer(this.item, true);
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
