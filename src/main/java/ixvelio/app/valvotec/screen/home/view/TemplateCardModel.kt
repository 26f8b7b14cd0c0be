/*
 * Epoxy model for one template card, backed by a TemplateItemView built in code. Callers set item,
 * gridCol and clickListener, and addTo checks the required ones. bind copies the attributes onto
 * the view, and handlePostBind then reads them back from the view. It uses them to size the card
 * and fill the title, pro icon, and either the thumbnail or a live template preview. equals and
 * hashCode compare the click listener only by whether it is set.
 */
package ixvelio.app.valvotec.screen.home.view

import ixvelio.app.valvotec.util.AppUtils
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import analytics.events.TemplateEditorEvents
import extensions.ViewHelpers
import coil.load
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.MutableEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.BitSet
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import utils.isTrue

class TemplateCardModel : MutableEpoxyModel<TemplateItemView>(), GeneratedModel<TemplateItemView> {

    @JvmField
    var item: Template? = null

    @JvmField
    var gridCol: String? = null

    /**
     * Bit 0 marks item and bit 1 marks gridCol. addTo throws if either bit is clear.
     */
    val assignedAttributes = BitSet(3)

    @JvmField
    var clickListener: View.OnClickListener? = null

    // Checks the model before it is bound
    override fun handlePreBind(holder: EpoxyViewHolder, view: TemplateItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    // Applies the item's content to the view once its attributes are set
    override fun handlePostBind(view: TemplateItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.applyDimensionRatio()

        // Float division and then truncation, so 1080 pixels gives 540. This is the target width
        // for the thumbnail URL.
        val halfScreenWidth = (Resources.getSystem().displayMetrics.widthPixels / 2f).toInt()

        // Only the width is used. A null result keeps the width set in buildView.
        HomeTemplateSizes.computeGridItemSize(view.gridCol, TemplateEditorEvents.aspectRatio(view.item))?.let { (width, _) ->
            val params = view.layoutParams
            params.width = width
            view.layoutParams = params
        }
        // The title comes from the string resource named by titleIdName, else the raw title, else
        // an empty string. A blank result hides the title view.
        val title = AppUtils.getStringByName(view.context, view.item.titleIdName) ?: view.item.title ?: ""
        view.binding.title.apply {
            visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
            text = title
        }
        view.binding.iconPro.isVisible = view.item.proIcon.isTrue()
        // Only a background color of "#ffffff", in any letter case, gets the gray stroke
        // foreground. Every other value, including null, clears it.
        view.binding.previewWithThumbnail.foreground = if ((view.item.background.backgroundColor?.equals("#ffffff", ignoreCase = true)).isTrue()) {
            ContextCompat.getDrawable(view.context, R.drawable.bg_stroke_gray_corner_12dp)
        } else null

        val optimizeThumbnailUrl = view.item.getOptimizeThumbnailUrl(halfScreenWidth)
        val hasThumbnail = !optimizeThumbnailUrl.isNullOrBlank()

        // A non-blank thumbnail URL takes precedence over the live preview. With no thumbnail and
        // no concepts, neither child's visibility is changed here.
        if (hasThumbnail) {
            view.binding.viewThumbnail.apply {
                load(optimizeThumbnailUrl) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
                visibility = View.VISIBLE
            }
            view.binding.viewTemplate.visibility = View.GONE

        } else if (view.item.concepts.isNotEmpty()) {

            view.binding.viewTemplate.apply {
                // HomeTemplatePreview paints its background at once, and its concepts appear only
                // after it measures and redraws.
                setTemplate(view.item)
                view.binding.viewThumbnail.visibility = View.GONE
                visibility = View.VISIBLE
            }
        }

        view.applyDimensionRatio()
        // The lambda reads view.clickListener at click time. It uses whatever bind last assigned
        // and does nothing after unbind clears it.
        ViewHelpers.setOnSingleClickListener(view) { view.clickListener?.onClick(view) }
    }

    // Adds the model to the controller and checks the required attributes
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    // Binds only the attributes that differ from the previously bound model
    override fun bind(view: TemplateItemView, previousModel: EpoxyModel<*>) {
        // Against a model of another class nothing can be diffed, so all three attributes are
        // copied.
        if (previousModel !is TemplateCardModel) {
            view.clickListener = clickListener
            // These non-null assertions rely on addTo having rejected models missing item or gridCol.
            view.gridCol = gridCol!!
            view.item = item!!
        } else {
            // Listeners are compared only by presence, as in equals. A new listener replacing an
            // old one is not copied to the view.
            if ((clickListener == null) != (previousModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (gridCol != previousModel.gridCol) {
                view.gridCol = gridCol!!
            }
            if (item != previousModel.item) {
                view.item = item!!
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateCardModel) {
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
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: TemplateItemView) {
        view.clickListener = clickListener
        // gridCol!! and item!! throw NullPointerException if either was never set on this model.
        view.gridCol = gridCol!!
        view.item = item!!
    }

    override fun buildView(parent: ViewGroup): View {
        val view = TemplateItemView(parent.context, null)
        // Full width and wrapped height. handlePostBind may replace the width.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        // Only the presence of the listener counts. Models that differ only in listener instance
        // hash alike and compare equal.
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The card always spans the full row of a grid, whatever the span count.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<TemplateItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: TemplateItemView) {
        // Only the listener is cleared, so item and gridCol stay on the view until the next bind.
        view.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
