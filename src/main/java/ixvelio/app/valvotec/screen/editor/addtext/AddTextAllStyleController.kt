package ixvelio.app.valvotec.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController

/**
 * Every text style as a tile, the selected one marked.
 */
class AddTextAllStyleController : EpoxyController() {
    private var items: List<AddTextStyleItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((AddTextStyleItem, View) -> Unit)? = null

    fun setItems(items: List<AddTextStyleItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String?) {
        selectedId = id
        requestModelBuild()
    }

    /**
     * No rebuild here: every click listener reads callbacks at tap time, so a new one applies at
     * once.
     */
    fun setCallbacks(callbacks: (AddTextStyleItem, View) -> Unit) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        items.forEach { item ->
            AddTextStyleItemModel().apply {
                // Style ids must be unique within items; they are the Epoxy model ids.
                id(item.id)
                assignedFields.set(0)
                this.item = item
                // Selection is matched by id, so it holds across a new items list with the same
                // ids.
                itemSelected = item.id == selectedId
                clickListener = View.OnClickListener { view -> callbacks?.invoke(item, view) }
                // One cell of the grid each; the model alone would fill a whole row.
                spanSizeOverride { _, _, _ -> 1 }
            }.addTo(this)
        }
    }
}
