/*
 * After a short suspension, adds each concept of the template as a layer on the activity.
 */
package app.editor.layer

import kotlinx.coroutines.delay
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

/*
 * Coroutine to load template data asynchronously
 */

internal class LoadTemplateDataCoroutine(private val template: Template,
    private val activity: LayerEditorActivity) {
    suspend operator fun invoke() {
        delay(50L)
        if (this.template.concepts.isNotEmpty()) {
            // Iterating in reverse means the last concept in the list is added first.
            for (concept in template.concepts.reversed()) {
                activity.addConceptLayer(concept, false, false)
            }
        }
    }
}
