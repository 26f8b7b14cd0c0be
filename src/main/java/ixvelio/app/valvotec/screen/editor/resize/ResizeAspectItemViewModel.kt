/*
 * Epoxy model that shows one template in the resize picker as a ResizeItemView. bind copies its
 * five bound fields onto the view: all of them on a fresh bind, and only the changed ones when the
 * previous model has the same type. handlePostBind then reads those values back from the view to
 * size the preview from the template's aspect ratio and the grid column count, load the thumbnail,
 * set the title and apply the selection tint. equals and hashCode cover the same fields, so
 * Epoxy's diffing matches what bind pushes. addTo rejects the model unless item and gridCol are
 * marked as assigned.
 */
package ixvelio.app.valvotec.screen.editor.resize

import ixvelio.app.valvotec.util.AppUtils
import ixvelio.app.valvotec.util.Dimens
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import analytics.events.TemplateEditorEvents
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyViewHolder
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import java.util.BitSet

class ResizeAspectItemViewModel : com.airbnb.epoxy.MutableEpoxyModel<ResizeItemView>(), com.airbnb.epoxy.GeneratedModel<ResizeItemView> {

    // bit 0: item, bit 1: gridCol
    @JvmField val assignedAttributes = BitSet(5)

    @JvmField var item: Template? = null

    @JvmField var gridCol: String? = null

    /**
     * When non-null, this replaces the computed ratio string as the outer container's dimension
     * ratio.
     */
    @JvmField var maxDimension: String? = null

    @JvmField var itemSelected: Boolean = false

    /**
     * Compared only by null-ness in bind, equals and hashCode, so swapping one non-null listener
     * for another does not rebind it.
     */
    @JvmField var clickListener: View.OnClickListener? = null

    override fun handlePreBind(holder: EpoxyViewHolder, view: ResizeItemView, position: Int) {
        // Throws if the model's state no longer matches what it was when added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: ResizeItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val template = holder.item
        // The original template is always drawn square; other templates become a percentage ratio,
        // e.g. aspectRatio 0.75 gives "75:100", and 0.1 is clamped to 0.25, giving "25:100".
        val ratioString = if (template.id == "Template_Original_Id") {
            "1:1"
        } else {
            val ratio = TemplateEditorEvents.aspectRatio(holder.item)
            val clampedRatio = Math.max(ratio, 0.25f)
            "${(clampedRatio * 100).toInt()}:100"
        }

        val binding = holder.binding
        val previewConstraintParams = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
        previewConstraintParams.dimensionRatio = ratioString
        // Reassigning the params, rather than only mutating them, makes the view lay out again
        // with the new ratio.
        binding.previewContainer.layoutParams = previewConstraintParams

        val containerConstraintParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        // Falls back to the preview's own ratio when no maxDimension is set.
        containerConstraintParams.dimensionRatio = holder.maxDimension ?: ratioString
        binding.container.layoutParams = containerConstraintParams

        val itemRatio = TemplateEditorEvents.aspectRatio(holder.item)
        // A gridCol that does not parse as a number skips explicit sizing and leaves the layout
        // params from buildView().
        val dimension = holder.gridCol.toFloatOrNull()

        val size = if (dimension != null) {
            val totalWidth = Resources.getSystem().displayMetrics.widthPixels
            val spacing = Dimens.dpToPx(16.0f)
            val columnGap = Dimens.dpToPx(12.0f)

            // Whole column counts reserve spacing on both sides, fractional ones on one side. With
            // 1080 px width and a density of 3 (spacing 48, gap 36), gridCol "2" gives
            // (1080-96-36)/2 = 474 px. "2.5" gives (1080-48-72)/2.5 = 384 px, because ceil(2.5)=3
            // columns means two gaps.
            val divisorSpacing = if (dimension == dimension.toInt().toFloat()) {
                2 * spacing
            } else {
                1 * spacing
            }

            val availableWidth = totalWidth - divisorSpacing
            val itemSpacing = (Math.ceil(dimension.toDouble()).toFloat() - 1) * columnGap
            val itemWidth = (availableWidth - itemSpacing) / dimension
            val itemHeight = (itemWidth / itemRatio).toInt()
            Pair(itemWidth.toInt(), itemHeight)
        } else {
            null
        }

        if (size != null) {
            // The view width is the computed column width.
            holder.updateLayoutParams<ViewGroup.LayoutParams> { width = size.first }
        }

        // The selected state drives the view's selector-based drawables and the tint below.
        holder.isSelected = holder.itemSelected
        val itemTemplate = holder.item
        val isOriginal = itemTemplate.id == "Template_Original_Id"
        val ivThumbnail = binding.viewThumbnail
        val ivOriginal = binding.viewOriginal

        // The original entry shows a dedicated view and loads nothing; other entries load the
        // optimized thumbnail through Coil, with a placeholder until it arrives.
        if (isOriginal) {
            ivThumbnail.isVisible = false
            ivOriginal.isVisible = true
        } else {
            ivThumbnail.isVisible = true
            ivOriginal.isVisible = false
            val thumbUrl = holder.item.getOptimizeThumbnailUrl()
            val imageLoader = Coil.imageLoader(ivThumbnail.context)
            val requestBuilder = ImageRequest.Builder(ivThumbnail.context)
            requestBuilder.data(thumbUrl)
            requestBuilder.target(ivThumbnail)
            requestBuilder.placeholder(R.drawable.ic_image_place_holder)
            imageLoader.enqueue(requestBuilder.build())
        }

        // Prefers the localized string resource named by titleIdName, then the raw title, then an
        // empty string.
        val localeName = AppUtils.getStringByName(holder.context, holder.item.titleIdName) ?: holder.item.title ?: ""
        binding.title.text = localeName

        val hasSelectedTint = holder.itemSelected
        // Tint applies only to a selected item that is either the original or has a valid
        // thumbnail tint.
        val tintColor = if (hasSelectedTint &&
            (holder.item.id == "Template_Original_Id" || holder.item.isThumbnailTintValid)
        ) {
            val context = holder.context
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.purple_400))
        } else null

        // Assigning null when the tint does not apply clears a tint left over on a recycled view.
        ivThumbnail.imageTintList = tintColor
        ivOriginal.imageTintList = tintColor

        holder.setOnClickListener(holder.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        // Registration with the controller happens before the required-field checks, so a missing
        // item or gridCol still throws here.
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: ResizeItemView, previousModel: EpoxyModel<*>) {
        // Without a same-type previous model, every field is pushed; otherwise only fields whose
        // values differ are set again.
        if (previousModel !is ResizeAspectItemViewModel) {
            view.setClickListener(clickListener)
            view.setMaxDimension(maxDimension)
            view.setGridCol(gridCol)
            view.setItemSelected(itemSelected)
            view.setItem(item)
        } else {
            if ((clickListener == null) != (previousModel.clickListener == null)) {
                view.setClickListener(clickListener)
            }
            if (maxDimension != previousModel.maxDimension) {
                view.setMaxDimension(maxDimension)
            }
            if (gridCol != previousModel.gridCol) {
                view.setGridCol(gridCol)
            }
            if (itemSelected != previousModel.itemSelected) {
                view.setItemSelected(itemSelected)
            }
            if (item != previousModel.item) {
                view.setItem(item)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ResizeAspectItemViewModel) {
            return false
        }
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
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: ResizeItemView) {
        view.setClickListener(clickListener)
        view.setMaxDimension(maxDimension)
        view.setGridCol(gridCol)
        view.setItemSelected(itemSelected)
        view.setItem(item)
    }

    override fun buildView(group: ViewGroup): View {
        val context = group.context
        val view = ResizeItemView(context, null)
        // Full width and wrap height; handlePostBind overrides the width whenever gridCol parses
        // as a number.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun hashCode(): Int {
        // Mixes exactly the fields equals compares, with clickListener counted only by presence,
        // so equal models hash alike.
        var result = super.hashCode()
        // four unused listener slots, each hashing to 0
        repeat(4) { result = 31 * result }
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        result = 31 * result + (maxDimension?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        // Views are built in buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Each item spans the whole row regardless of the span count.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<ResizeItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: ResizeItemView) {
        // Dropping the listener stops a recycled view from calling back into this model's handler.
        view.setClickListener(null)
    }

    override fun toString(): String {
        return "ResizeAspectItemViewModel_{item_Template=$item, gridCol_String=$gridCol, " +
            "maxDimension_String=$maxDimension, itemSelected_Boolean=$itemSelected, " +
            "clickListener_OnClickListener=$clickListener}" + super.toString()
    }
}
