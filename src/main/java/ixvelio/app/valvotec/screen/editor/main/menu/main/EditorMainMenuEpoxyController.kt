/*
 * Holds the editor's layer list and one background entry, and renders them as Epoxy rows. Each
 * assignment to items, backgroundItem or callbacks requests a model rebuild, and buildModels emits
 * one row per layer in list order, then the background row. The reordering helpers never mutate
 * items in place: they edit a copy and reassign it so the observable setter fires. Row clicks go
 * through onViewClicked, which toggles visibility or lock for the eye and lock icons and then
 * hands every click to callbacks.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.math.min
import kotlin.properties.Delegates.observable
import editor.menu.EditorMenuBackgroundItem
import editor.menu.EditorMenuImageItem
import editor.menu.EditorMenuItem
import editor.menu.EditorMenuTextItem
import ixvelio.app.valvotec.R

class EditorMainMenuEpoxyController : EpoxyController() {

    /**
     * Every assignment triggers requestModelBuild, even one with an equal list. Index 0 is the
     * first row built.
     */
    var items by observable(emptyList<EditorMenuItem>()) { _, _, _ -> requestModelBuild() }

    var backgroundItem by observable(
        EditorMenuBackgroundItem(-1, null, null, "")
    ) { _, _, _ -> requestModelBuild() }

    var callbacks by observable<((View, EditorMenuItem) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    fun addLayer(item: EditorMenuItem, index: Int = 0) {
        val mutableList = items.toMutableList()
        // Indexes past the end are clamped, so with 3 items an index of 10 inserts at 3, which
        // appends the item.
        mutableList.add(min(index, items.size), item)
        items = mutableList
    }

    fun removeLayer(item: EditorMenuItem) {
        val mutableList = items.toMutableList()
        mutableList.remove(item)
        items = mutableList
    }

    fun bringToFront(layer: EditorMenuItem) {
        val mutableList = items.toMutableList()
        // If layer is absent, remove does nothing and the add still inserts it, so it becomes a
        // new front entry.
        mutableList.remove(layer)
        mutableList.add(0, layer)
        items = mutableList
    }

    fun bringToBack(layer: EditorMenuItem) {
        val mutableList = items.toMutableList()
        mutableList.remove(layer)
        mutableList.add(layer)
        items = mutableList
    }

    fun onModelMoved(from: Int, to: Int, itemModel: EditorMenuItem?) {
        if (itemModel == null) return
        if (from != to) {
            val mutableList = items.toMutableList()
            mutableList.remove(itemModel)
            System.out.println("from: $from - to: $to")
            // After the removal the copy holds items.size - 1 elements, so this clamps to the last
            // slot. With 3 items and to = 5, the model lands at index 2.
            mutableList.add(min(to, items.size - 1), itemModel)
            items = mutableList
        }
    }

    fun indexOf(layer: EditorMenuItem): Int {
        return items.indexOf(layer)
    }

    /**
     * Items that are neither text nor image layers get no row, and the background row is always
     * added last.
     */
    public override fun buildModels() {
        items.forEach {
            when (it) {
                is EditorMenuTextItem -> buildTextLayerModel(it)
                is EditorMenuImageItem -> buildImageLayerModel(it)
            }
        }
        buildBackgroundModel()
    }

    private fun buildTextLayerModel(
        item: EditorMenuTextItem
    ) {
        val title = item.toString()
        add(
            EditorMenuTextItemModel()
                .id(title)
                .withLocked(item.locked)
                .withEyeShow(item.visible)
                .withItem(item)
                .withClickListener { model, parentView, clickedView, position ->
                    onViewClicked(clickedView, item)
                }
        )
    }

    private fun buildImageLayerModel(
        item: EditorMenuImageItem
    ) {
        val title = item.toString()
        add(
            ImageItemViewModel()
                .id(title)
                .locked(item.locked)
                .eyeShow(item.visible)
                .item(item)
                .clickListener { model, parentView, clickedView, position ->
                    onViewClicked(clickedView, item)
                }
        )
    }

    private fun buildBackgroundModel() {
        val item = backgroundItem
        add(
            BackgroundItemViewModel()
                .id(item.toString())
                .locked(item.locked)
                .eyeShow(item.visible)
                .item(item)
                .clickListener { model, parentView, clickedView, position ->
                    onViewClicked(clickedView, item)
                }
        )
    }

    private fun onViewClicked(
        clickedView: View,
        item: EditorMenuItem
    ) {
        when (clickedView.id) {
            R.id.ic_eye -> {
                // These flips bypass the observable setters, so a rebuild is requested explicitly.
                item.isVisible = !item.isVisible
                requestModelBuild()
            }
            R.id.ic_lock -> {
                item.isLocked = !item.isLocked
                requestModelBuild()
            }
        }
        // This runs for every click, including eye and lock toggles, after the flag has already
        // changed.
        callbacks?.invoke(clickedView, item)
    }
}
