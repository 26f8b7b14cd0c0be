package app.editor.layer

import android.net.Uri
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/**
 * An image layer: the image and where it sits on the canvas.
 */
data class ImageLayerItem(
    @JvmField val uri: Uri,
    @JvmField val transformInfo: LayerTransformInfo
)
