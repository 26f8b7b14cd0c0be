package app.editor.layer

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem

/**
 * A text layer: the text with its style and where it sits on the canvas.
 */
data class TextLayerItem(
    val textItem: TextItem,
    val transformInfo: LayerTransformInfo
)
