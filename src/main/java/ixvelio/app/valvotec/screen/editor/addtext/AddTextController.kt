package ixvelio.app.valvotec.screen.editor.addtext

import android.view.View
import app.prefs.ClickHandler
import com.airbnb.epoxy.EpoxyController

/**
 * The short strip of text styles: one tile per style, the selected one marked, and a last tile
 * that opens all styles.
 */
class AddTextController : EpoxyController() {
    private var items: List<AddTextStyleItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((AddTextStyleItem?, View) -> Unit)? = null
    private var seeAllCallback: (() -> Unit)? = null

    fun setItems(items: List<AddTextStyleItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String?) {
        selectedId = id
        requestModelBuild()
    }

    /** Gets a tapped style with its tile; null with the see-all tile. */
    fun setCallbacks(callbacks: (AddTextStyleItem?, View) -> Unit) {
        this.callbacks = callbacks
    }

    fun setSeeAllCallback(callback: () -> Unit) {
        seeAllCallback = callback
    }

    /**
     * Style tiles come first, in list order; the see-all tile always comes last, even when items
     * is empty.
     */
    override fun buildModels() {
        items.forEach { item ->
            AddTextStyleItemModel().apply {
                id(item.id)
                assignedFields.set(0)
                this.item = item
                itemSelected = item.id == selectedId
                clickListener = View.OnClickListener { view -> callbacks?.invoke(item, view) }
            }.addTo(this)
        }
        AddTextSeeAllModel().apply {
            // A style whose id is "see_all" would share this model id.
            id("see_all")
            clickListener = ClickHandler(this@AddTextController, 1)
        }.addTo(this)
    }

    companion object {
        /** The see-all tile was tapped. */
        @JvmStatic
        fun handleClick(controller: AddTextController, view: View) {
            // A set seeAllCallback wins; only without it do callbacks get null with the tapped
            // view.
            controller.seeAllCallback?.invoke() ?: controller.callbacks?.invoke(null, view)
        }
    }
}
