/*
 * Defines an Epoxy model that holds a template, a grid column value, an optional outer ratio, an
 * optional thumbnail size and a click listener, and shows them in a TemplateEmptyItemView. addTo
 * rejects the model unless its required flags are set. Either bind overload pushes field values
 * into the view's setters. handlePostBind then reads them back from the view to size the layout,
 * choose a thumbnail or a rendered template preview, and set the title and click listener. equals,
 * hashCode and the diffing bind compare the click listener only by whether it is null.
 */
package ixvelio.app.valvotec.screen.home.view

import coil.Coil
import coil.request.ImageRequest
import ixvelio.app.valvotec.util.AppUtils
import ixvelio.app.valvotec.util.Dimens
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.events.TemplateEditorEvents
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.MutableEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import java.util.BitSet

/**
 * Epoxy model for a TemplateEmptyItemView; item and gridCol must be set before the model is
 * added to a controller, the other fields may stay null.
 */
class HomeTemplateWhiteItemModel : MutableEpoxyModel<TemplateEmptyItemView>(), GeneratedModel<TemplateEmptyItemView> {

    /**
     * Required; handlePostBind reads it back as view.item for the ratios, the thumbnail URL, the
     * template preview and the title.
     */
    @JvmField
    var item: Template? = null

    /**
     * Required; handlePostBind passes it to computeGridItemSize to pick the item width.
     */
    @JvmField
    var gridCol: String? = null

    // bit 0: item, bit 1: gridCol
    @JvmField
    val setFlags = BitSet(5)

    /**
     * Ratio for the outer container; when null, the container uses the same ratio as the preview.
     */
    @JvmField
    var maxDimension: String? = null

    /**
     * Side length in dp, used only when a thumbnail URL is present.
     */
    @JvmField
    var thumbnailSize: Float? = null

    /**
     * Only its nullness counts toward equality, hashing and diffing.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    /**
     * Throws if the fields differ from the state recorded when the model was added, since the diff
     * already used that state.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: TemplateEmptyItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: TemplateEmptyItemView, position: Int) {
        // Same guard as in handlePreBind, but for changes made while this bind runs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // The same ratio goes to the preview container and is the fallback for the outer
        // container.
        val ratio = TemplateEditorEvents.dimensionRatio(view.item)
        val binding = view.binding
        val previewContainer = binding.previewContainer
        // The cast assumes the parent of these views is a ConstraintLayout; any other parent
        // throws ClassCastException.
        val previewParams = previewContainer.layoutParams as ConstraintLayout.LayoutParams
        previewParams.dimensionRatio = ratio
        // Assigning the params back makes the view lay out again, which changing the fields in
        // place would not do.
        previewContainer.layoutParams = previewParams
        val container = binding.container
        val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.dimensionRatio = view.maxDimension ?: ratio
        container.layoutParams = containerParams
        val size = HomeTemplateSizes.computeGridItemSize(view.gridCol, TemplateEditorEvents.aspectRatio(view.item))
        // A null size leaves the width from buildView in place, which is MATCH_PARENT.
        if (size != null) {
            // This relies on buildView having already given the view layout params.
            val itemParams = view.layoutParams
            itemParams.width = size.first
            view.layoutParams = itemParams
        }
        // thumbnails are requested at half the screen width
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / 2.0f
        // For example, a 1080 px wide screen gives 540.0f, so 540 is passed.
        val thumbnailUrl = view.item.getOptimizeThumbnailUrl(thumbnailWidth.toInt())
        val thumbnailView = binding.viewThumbnail
        val templateView = binding.viewTemplate
        // A non-blank URL loads a remote image, while a null or blank URL falls back to rendering
        // the template itself.
        if (!thumbnailUrl.isNullOrBlank()) {
            val imageLoader = Coil.imageLoader(thumbnailView.context)
            val request = ImageRequest.Builder(thumbnailView.context)
            request.data(thumbnailUrl)
            request.target(thumbnailView)
            request.error(R.drawable.ic_image_place_holder)
            // The load runs asynchronously, so the image appears after this method returns, or the
            // placeholder appears if the load fails.
            imageLoader.enqueue(request.build())
            val thumbnailSize = view.thumbnailSize
            if (thumbnailSize != null) {
                // The thumbnail is made square, with both sides set to the converted pixel size.
                val side = Dimens.dpToPx(thumbnailSize)
                val thumbnailParams = thumbnailView.layoutParams
                thumbnailParams.width = side
                thumbnailParams.height = side
                thumbnailView.layoutParams = thumbnailParams
            }
            thumbnailView.visibility = View.VISIBLE
            templateView.visibility = View.GONE
        } else {
            templateView.setTemplate(view.item)
            thumbnailView.visibility = View.GONE
            templateView.visibility = View.VISIBLE
        }
        val context = view.context
        // The title comes from a string resource named by titleIdName, then from the raw title,
        // then from an empty string, and a blank result hides the title view.
        val title = AppUtils.getStringByName(context, view.item.titleIdName) ?: view.item.title ?: ""
        val titleView = binding.title
        titleView.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        titleView.text = title
        view.setOnClickListener(view.clickListener)
    }

    /**
     * Debug validation runs before the checks, and gridCol is checked first, so a model missing
     * both fields reports gridCol.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!setFlags.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!setFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * After a model of another type, every setter is called; otherwise only fields that changed
     * are pushed.
     */
    override fun bind(view: TemplateEmptyItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HomeTemplateWhiteItemModel) {
            view.setClickListener(clickListener)
            view.setMaxDimension(maxDimension)
            view.setGridCol(gridCol)
            view.setThumbnailSize(thumbnailSize)
            view.setItem(item)
            return
        }
        // A new non-null listener that replaces another non-null one is not pushed, which matches
        // equals.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null))
            view.setClickListener(clickListener)
        if (maxDimension != previouslyBoundModel.maxDimension)
            view.setMaxDimension(maxDimension)
        if (gridCol != previouslyBoundModel.gridCol)
            view.setGridCol(gridCol)
        if (thumbnailSize != previouslyBoundModel.thumbnailSize)
            view.setThumbnailSize(thumbnailSize)
        if (item != previouslyBoundModel.item)
            view.setItem(item)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemModel) {
            return false
        }
        // The base class comparison runs before any field is checked.
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if (maxDimension != other.maxDimension) {
            return false
        }
        if (thumbnailSize != other.thumbnailSize) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Used with no previous model, so every field is pushed.
     */
    override fun bind(view: TemplateEmptyItemView) {
        view.setClickListener(clickListener)
        view.setMaxDimension(maxDimension)
        view.setGridCol(gridCol)
        view.setThumbnailSize(thumbnailSize)
        view.setItem(item)
    }

    /**
     * The view is built in code, with full width and wrapped height; handlePostBind may then
     * replace the width.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = TemplateEmptyItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Epoxy uses this hash to detect changes, so it must cover the same fields as equals: the four
     * zero terms add only factors of 31, and the listener adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode() * 31
        result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (item?.hashCode() ?: 0)) * 31
        result = (result + (gridCol?.hashCode() ?: 0)) * 31
        result = (result + (maxDimension?.hashCode() ?: 0)) * 31
        return (result + (thumbnailSize?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view is built in code by buildView, so there is no layout resource id to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The item always fills the whole row, whatever the span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<TemplateEmptyItemView> {
        super.id(id)
        return this
    }

    /**
     * Clearing the listener keeps a recycled view from calling this model's handler.
     */
    override fun unbind(view: TemplateEmptyItemView) {
        view.setClickListener(null)
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol + ", maxDimension_String=" +
            maxDimension + ", thumbnailSize_Float=" + thumbnailSize + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
