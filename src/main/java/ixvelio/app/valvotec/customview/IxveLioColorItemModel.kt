/*
 * Builds Epoxy list items for a color swatch view. The setters record the color, selection, size
 * and listener on the model. addTo registers the model and rejects one with no color, bind copies
 * the values onto the ColorItemView, and handlePostBind then sizes, colors and decorates that view
 * from the copied values. equals, hashCode and the diff bind compare the same four properties,
 * with listeners compared only by nullness. unbind drops the listener when the view is recycled.
 */
package ixvelio.app.valvotec.customview

import ixvelio.app.valvotec.util.Dimens
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.BitSet
import ixvelio.app.valvotec.R

/**
 * Epoxy model for a [ColorItemView].
 */
class IxveLioColorItemModel : EpoxyModel<Any>(), GeneratedModel<ColorItemView> {

    // Bit 0 marks that the required color has been set
    val requiredFlags: BitSet = BitSet(4)

    /**
     * This value is required: addTo fails unless setColor has set it, and both bind methods assert
     * it is non-null with !!.
     */
    @JvmField
    var color: String? = null

    @JvmField
    var itemSelected: Boolean = false

    /**
     * Side of the square item in dp; handlePostBind converts it with Dimens.dpToPx for both width
     * and height.
     */
    @JvmField
    var iconSizeDp: Float = 0f

    /**
     * Equality and hashing look only at whether this is null.
     */
    @JvmField
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ColorItemView, position: Int): Unit {
        // Fails if the model's state changed after it was added, via the position check in validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }


    /**
     * Runs after bind, so it reads color, size, selection and listener from the view that bind
     * just filled in, not from this model.
     */
    override fun handlePostBind(holder: ColorItemView, position: Int): Unit {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        holder.binding.apply {
            val layoutParams = holder.layoutParams
            layoutParams.width = Dimens.dpToPx(holder.iconSizeDp)
            layoutParams.height = Dimens.dpToPx(holder.iconSizeDp)
            holder.layoutParams = layoutParams
            // Any parse failure maps to 0, and so does a fully transparent value such as
            // "#00000000", so both take the placeholder path below; "#FF0000" yields opaque red
            // and a plain color background.
            val parsedColor = try {
                Color.parseColor(holder.color)
            } catch (e: Exception) {
                0
            }
            // An unparsable or zero color falls back to the transparent placeholder
            if (parsedColor == 0) {
                imageView.setBackgroundResource(R.drawable.ic_transparent_circle)
            } else {
                imageView.setBackgroundColor(parsedColor)
            }
            // Both selection backgrounds show together only while the item is selected; GONE
            // rather than INVISIBLE makes them take no space otherwise.
            selectedBg1.visibility = if (holder.itemSelected) View.VISIBLE else View.GONE
            selectedBg2.visibility = if (holder.itemSelected) View.VISIBLE else View.GONE
        };
        holder.setOnClickListener(holder.clickListener)
    }

    /**
     * Adds to the controller first and only then checks bit 0, so a model built without setColor
     * throws IllegalStateException during the controller's build instead of failing later on the
     * !! in bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!requiredFlags.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    /**
     * Diff bind: when the previous model is another type, every property is copied; otherwise only
     * the properties that differ are, so an unchanged color or size is not pushed to the view
     * again.
     */
    override fun bind(view: Any, previousModel: EpoxyModel<*>): Unit {
        val itemView = view as ColorItemView
        if (previousModel !is IxveLioColorItemModel) {
            itemView.color = color!!
            itemView.clickListener = clickListener
            itemView.itemSelected = itemSelected
            itemView.iconSizeDp = iconSizeDp
            return
        }
        if (color != previousModel.color) {
            itemView.color = color!!
        }
        // Only a change between null and non-null counts here, so swapping one listener for
        // another leaves the view's current listener in place.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            itemView.clickListener = clickListener
        }
        if (itemSelected != previousModel.itemSelected) {
            itemView.itemSelected = itemSelected
        }
        // Float.compare is used rather than != so that NaN matches NaN and 0f differs from -0f,
        // the same test that equals uses.
        if (java.lang.Float.compare(previousModel.iconSizeDp, iconSizeDp) != 0) {
            itemView.iconSizeDp = iconSizeDp
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IxveLioColorItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: Any): Unit {
        val itemView = view as ColorItemView
        itemView.color = color!!
        itemView.clickListener = clickListener
        itemView.itemSelected = itemSelected
        itemView.iconSizeDp = iconSizeDp
    }

    override fun buildView(viewGroup: ViewGroup): View {
        val itemView = ColorItemView(viewGroup.context, null)
        // Both sizes wrap the content until bind sets the square size.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.layoutParams = marginLayoutParams
        return itemView
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four slots that this model never fills, each contributing 0
        repeat(4) { result = 31 * result }
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        // A size of 0f adds 0, and any other size adds Float.floatToIntBits of that size.
        result = 31 * result + (if (iconSizeDp != 0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        // Views are built in code by buildView, so no layout resource exists.
        throw java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returns the full span count, so in a grid each item fills a whole row.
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
     * Clears the listener so a recycled view cannot fire clicks for a model it no longer shows.
     */
    override fun unbind(view: Any) {
        val itemView = view as ColorItemView
        itemView.clickListener = null
    }

    /**
     * Set the color for the item
     */
    fun setColor(color: String?): IxveLioColorItemModel {
        // Null is rejected before any state changes, so a failed call leaves bit 0 unset and addTo
        // will still throw.
        if (color == null) {
            throw IllegalArgumentException("color cannot be null")
        }
        requiredFlags.set(0)
        onMutation()
        this.color = color
        return this
    }

    /**
     * Set whether the item is selected
     */
    fun setItemSelected(itemSelected: Boolean): IxveLioColorItemModel {
        // onMutation runs before each field write so Epoxy can flag a change made after the model
        // was added.
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    /**
     * Set the icon size in dp
     */
    fun setIconSizeDp(iconSizeDp: Float): IxveLioColorItemModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    /**
     * Set the click listener for the item
     */
    fun setClickListener(clickListener: OnModelClickListener<IxveLioColorItemModel, ColorItemView>): IxveLioColorItemModel {
        onMutation()
        // Wrapping lets the typed model listener serve as the view's plain click listener.
        this.clickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    override fun toString(): String {
        return ("IxveLioColorItemViewModel_{" +
                "color_String=" + color +
                ", itemSelected_Boolean=" + itemSelected +
                ", iconSizeDp_Float=" + iconSizeDp +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString())
    }
}
