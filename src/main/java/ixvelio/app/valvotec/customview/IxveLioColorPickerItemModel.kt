/*
 * Builds the Epoxy item for a ColorPickItemView that carries only a size and a click listener. The
 * setters store both on the model, bind copies them onto the view, handlePostBind sizes the view
 * and attaches the listener, and unbind removes it. There is no required property, so addTo adds
 * no check of its own. equals, hashCode and the diff bind compare the size with Float.compare and
 * the listener only by nullness.
 */
package ixvelio.app.valvotec.customview

import ixvelio.app.valvotec.util.Dimens
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
/**
 * Epoxy model for a [ColorPickItemView].
 */
class IxveLioColorPickerItemModel : EpoxyModel<Any>(), GeneratedModel<ColorPickItemView> {

    /**
     * Only whether this is set matters to equals, hashCode and the diff bind.
     */
    @JvmField
    var clickListener: WrappedEpoxyModelClickListener<*, *>? =  null

    @JvmField
    var iconSizeDp: Float = 0f
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ColorPickItemView, position: Int): Unit {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }
    /**
     * Reads size and listener from the view as bind left them; width and height both come from
     * iconSizeDp, so the tile is square.
     */
    override fun handlePostBind(holder: ColorPickItemView, position: Int): Unit {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val layoutParams = holder.layoutParams
        layoutParams.width = Dimens.dpToPx(holder.iconSizeDp)
        layoutParams.height = Dimens.dpToPx(holder.iconSizeDp)
        holder.layoutParams = layoutParams
        holder.setOnClickListener(holder.clickListener)
    }

    /**
     * Nothing on this model is required, so unlike the swatch model no flag is checked after
     * adding.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * A previous model of another type gets every property; a same-type model only updates the
     * view where the size or the listener's presence changed, so a change from 40f to 48f pushes
     * the new size.
     */
    override fun bind(view: Any, previousModel: EpoxyModel<*>): Unit {
        val pickView = view as ColorPickItemView
        if (previousModel !is IxveLioColorPickerItemModel) {
            pickView.clickListener = clickListener
            pickView.iconSizeDp = iconSizeDp
            return
        }
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            pickView.clickListener = clickListener
        }
        if (java.lang.Float.compare(previousModel.iconSizeDp, iconSizeDp) != 0) {
            pickView.iconSizeDp = iconSizeDp
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IxveLioColorPickerItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Copies both properties with no comparison.
     */
    override fun bind(view: Any): Unit {
        val pickView = view as ColorPickItemView
        pickView.clickListener = clickListener
        pickView.iconSizeDp = iconSizeDp
    }

    override fun buildView(viewGroup: ViewGroup): View {
        val pickView = ColorPickItemView(viewGroup.context, null)
        // The size wraps the content; bind later sets the square size from iconSizeDp.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pickView.layoutParams = marginLayoutParams
        return pickView
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four slots that this model never fills, each contributing 0
        repeat(4) { result = 31 * result }
        result = 31 * result + (if (iconSizeDp != 0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        throw java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Spans the whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<Any> {
        super.id(id)
        return this
    }

    /**
     * Drops the listener so a recycled tile does not keep this model's click handler.
     */
    override fun unbind(view: Any) {
        val pickView = view as ColorPickItemView
        pickView.clickListener = null
    }

    fun setClickListener(clickListener: OnModelClickListener<IxveLioColorPickerItemModel, ColorPickItemView>): IxveLioColorPickerItemModel {
        onMutation()
        this.clickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    /**
     * onMutation comes first so Epoxy can catch a change made after the model was added.
     */
    fun setIconSizeDp(iconSizeDp: Float): IxveLioColorPickerItemModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    /**
     * Uses a fixed id, so two picker items built in one controller pass would share it, while
     * Epoxy expects ids to be distinct.
     */
    fun setColorPickerItemId(): IxveLioColorPickerItemModel {
        id("color_picker_item")
        return this
    }

    override fun toString(): String {
        return ("IxveLioColorPickerItemViewModel_{" +
                "iconSizeDp_Float=" + iconSizeDp +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString())
    }
}
