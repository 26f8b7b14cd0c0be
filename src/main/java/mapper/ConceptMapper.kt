package mapper

import android.graphics.Rect
import app.removebg.viewmodel.ObjectData
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Center
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Position

/**
 * A cut-out as a template concept: the cut-out cropped to its box (or the whole cut-out), centred
 * where the box sat in the picture and as wide, in parts of the canvas, as the box was in parts of
 * the picture.
 */
object ConceptMapper {
    fun map(data: ObjectData, aspectRatio: AspectRatio): Concept {
        val bounds = data.originalBounds?.takeIf { !it.isEmpty } ?: Rect(0, 0, aspectRatio.width, aspectRatio.height)
        val box = data.boxRect?.takeIf { !it.isEmpty } ?: bounds
        val cropped = data.croppedUri != null
        val imageBox = if (cropped) box else bounds
        val uri = if (cropped) data.croppedUri else data.imageUri
        val scale = box.width().toFloat() / bounds.width() * aspectRatio.width / imageBox.width()
        return Concept(
            id = uri?.lastPathSegment,
            image = Image(uri?.path, "bitmap", imageBox.width(), imageBox.height()),
            label = data.label,
            position = Position(
                scale,
                Center(
                    (box.exactCenterX() - bounds.left) / bounds.width(),
                    (box.exactCenterY() - bounds.top) / bounds.height()
                ),
                0
            )
        )
    }
}
