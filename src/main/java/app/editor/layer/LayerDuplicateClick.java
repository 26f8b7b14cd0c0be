/*
 * Click action for the layer popup's duplicate entry, created by LayerPopupMenuShower with the
 * popup, the activity and the target layer. Invoked with the clicked View, which must not be null,
 * it asks the activity to duplicate that layer and then closes the popup.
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

public final class LayerDuplicateClick extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public final EditorMenuItem item;

    public final PopupWindow popupWindow;

    public LayerDuplicateClick(PopupWindow popupWindow, LayerEditorActivity layerEditorActivity, EditorMenuItem editorMenuItem) {
        super(1);
        this.activity = layerEditorActivity;
        this.item = editorMenuItem;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.duplicateLayer(this.item);
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
