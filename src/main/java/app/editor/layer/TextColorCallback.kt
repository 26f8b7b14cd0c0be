/*
 * Replaces a text layer with a copy of its style whose text color is parsed from the given string.
 */
package app.editor.layer

import android.graphics.Color
import editor.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

internal class TextColorCallback(val activity: LayerEditorActivity) :
    Function2<EditorMenuTextItem, String, Unit> {
    override fun invoke(item: EditorMenuTextItem, color: String) {
        activity.replaceTextLayer(
            item.viewId,
            item.textStyle.copy(textColor = Color.parseColor(color))
        )
    }
}
