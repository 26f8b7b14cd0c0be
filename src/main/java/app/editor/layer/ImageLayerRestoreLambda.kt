/*
 * Replaces an existing image layer with one built from object data and records the swap as an edit
 * event. The object data is mapped to a concept, and the replaced layer's current on-screen
 * transform is kept except for its width fields, which come from the concept. A new layer is added
 * at the same view id, and an event holding both the new and the replaced layer, each with its
 * transform, is pushed.
 */
package app.editor.layer

import editor.EditEventType
import androidx.core.net.toUri
import app.removebg.viewmodel.ObjectData
import editor.menu.EditorMenuImageItem
import mapper.ConceptMapper
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

internal class ImageLayerRestoreLambda(val activity: LayerEditorActivity) :
    Function2<ObjectData, EditorMenuImageItem, Unit> {
    override fun invoke(objectData: ObjectData, item: EditorMenuImageItem) {
        // The mapping depends on the activity's current aspect ratio.
        val concept = ConceptMapper.map(objectData, activity.aspectRatio)

        // imageWidth is the concept image width times its scale, truncated toward zero. For
        // example, a width of 400 at scale 0.5 gives 200.
        val layerTransform = LayerTransformInfo(
            rotation = concept.position.rotation.toFloat(),
            scaleX = 1f,
            scaleY = 1f,
            centerX = concept.position.center.x,
            centerY = concept.position.center.y,
            imageWidth = (concept.image.width * concept.position.scale).toInt(),
            aspectWidth = activity.aspectRatio.width,
        )
        val viewId = item.viewId
        // The cast throws if the layer at this id is not an image item.
        val replacedItem = activity.findLayerById(viewId) as EditorMenuImageItem
        // If the preview has no transform for this id, nothing is added or recorded.
        val replacedPositionParams =
            activity.getPreview().getTransformInfo(viewId) ?: return

        // Center, rotation and scale stay those of the replaced layer. Only imageWidth and
        // aspectWidth are taken from the concept.
        val newPositionParams = replacedPositionParams.copy(
            imageWidth = layerTransform.imageWidth,
            aspectWidth = layerTransform.aspectWidth
        )

        // Without an optimized image path, no layer is added and no event is pushed.
        concept.image.getOptimizePath()?.let { uri ->
            val imageItem = activity.addImageLayerAt(
                viewId,
                activity.uniqueLayerName(
                    concept.label ?: ""
                ), uri.toUri(), newPositionParams
            )
            // Both the new and the replaced item, each with its position params, go into the
            // event, so both states are kept.
            activity.pushEvent(
                LayerEditEvent.ImageLayerEvent(
                    imageItem,
                    newPositionParams,
                    EditEventType.UPDATE.value(),
                    null,
                    replacedItem,
                    replacedPositionParams,
                    8
                )
            )
        }
    }
}
