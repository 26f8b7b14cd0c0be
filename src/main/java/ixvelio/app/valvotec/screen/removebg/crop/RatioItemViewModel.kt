/*
 * Describes one aspect-ratio option in an Epoxy list and binds it onto a RatioItemView. Callers
 * set the ratio, the selection flag and a click listener through the chainable setters, and each
 * setter calls onMutation first. addTo refuses a model whose ratio was never set. bind pushes the
 * three values into the view, and on a rebind it pushes only those that differ from the previous
 * model; handlePostBind then reads them back from the view to size and pick the icon, write the
 * label, and wire selection and clicks onto the container.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.BitSet
import ixvelio.app.valvotec.R
import util.DimensionUtils

class RatioItemViewModel : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {
    /**
     * Handed to the view through setRatio; bind dereferences it with !!, so it must be set before
     * binding, which addTo enforces.
     */
    @JvmField
    var ratio: Ratio? = null

    /**
     * Bit 0 records that ratio() was called; addTo checks that bit.
     */
    @JvmField
    val assignedAttributes: BitSet = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    /**
     * Epoxy runs this before binding; it fails when a setter changed the model after it was added
     * to the controller.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: RatioItemView, position: Int) {
        // Runs after bind, so the view already holds this model's ratio, selection and listener,
        // and everything below reads them from the view rather than from the fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val icon = binding.icon
        val params = icon.layoutParams as FrameLayout.LayoutParams
        // The icon keeps the ratio's shape, fitted into the view's maximum icon size
        val iconSize: Pair<Int, Int> = when (val currentRatio = view.ratio) {
            // Free and original ratios use fixed icon sizes regardless of iconMaxSize: 30x24 dp
            // and 28x28 dp.
            Ratio.FreeRatio -> Pair(
                DimensionUtils.dpToPx(30, view.context),
                DimensionUtils.dpToPx(24, view.context)
            )
            Ratio.OriginalRatio -> Pair(
                DimensionUtils.dpToPx(28, view.context),
                DimensionUtils.dpToPx(28, view.context)
            )
            is Ratio.FixedRatio -> if (currentRatio.x == currentRatio.y) {
                // Square fixed ratios such as 1:1 also use 28 dp instead of iconMaxSize.
                val size = DimensionUtils.dpToPx(28, view.context)
                Pair(size, size)
            } else {
                val maxSize = view.iconMaxSize
                if (currentRatio.x > currentRatio.y) {
                    // Integer math with the longer side at maxSize: for 16:9 and a maxSize of 40
                    // px the result is 40 x (9*40/16) = 40 x 22, the 22.5 truncated.
                    Pair(maxSize, currentRatio.y * maxSize / currentRatio.x)
                } else {
                    Pair(currentRatio.x * maxSize / currentRatio.y, maxSize)
                }
            }
        }
        params.width = iconSize.first
        params.height = iconSize.second
        // Reassigning layoutParams is what makes the icon lay out again at the new size.
        icon.layoutParams = params
        val iconRes = when (view.ratio) {
            Ratio.FreeRatio -> R.drawable.ic_ratio_free_normal
            Ratio.OriginalRatio -> R.drawable.ic_ratio_original
            is Ratio.FixedRatio -> R.drawable.ic_ratio_normal
        }
        binding.icon.setImageResource(iconRes)
        // Fixed ratios show their numbers, e.g. 4:3; the other two use localized strings.
        val label: String = when (val currentRatio = view.ratio) {
            Ratio.FreeRatio -> view.resources.getString(R.string.common_free)
            Ratio.OriginalRatio -> view.resources.getString(R.string.common_original)
            is Ratio.FixedRatio -> currentRatio.x.toString() + ":" + currentRatio.y
        }
        binding.label.text = label
        val container = binding.container
        container.isSelected = view.itemSelected
        // Passing a null listener removes any earlier one from the container.
        container.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Checked after adding, so a model missing its ratio fails here instead of at bind time
        // with a null dereference.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    override fun bind(view: RatioItemView, previouslyBoundModel: EpoxyModel<*>) {
        // With no comparable previous model, every attribute is applied.
        if (previouslyBoundModel !is RatioItemViewModel) {
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
            view.setRatio(ratio!!)
            return
        }
        // Listeners are compared only by whether one is set, so swapping one non-null listener for
        // another does not call setClickListener again.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
            view.setItemSelected(itemSelected)
        }
        // An equal ratio skips setRatio; equality is whatever Ratio defines.
        if (ratio != previouslyBoundModel.ratio) {
            view.setRatio(ratio!!)
        }
    }

    /**
     * Matches the diffing rules in bind: ratio and selection by value, the click listener only by
     * presence.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RatioItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (ratio != other.ratio) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: RatioItemView) {
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.setRatio(ratio!!)
    }

    override fun buildView(parent: ViewGroup): View {
        val view: View = RatioItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Consistent with equals: the listener contributes only 1 or 0 for present or absent.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    /**
     * The view comes from buildView, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Spans the full row when placed in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<RatioItemView> {
        super.id(id)
        return this
    }

    /**
     * Drops the listener so a recycled view no longer calls this model's handler.
     */
    override fun unbind(view: RatioItemView) {
        view.setClickListener(null)
    }

    fun clickListener(clickListener: View.OnClickListener?): RatioItemViewModel {
        // onMutation() runs before the field changes, so the model is checked for mutation after being
        // added to a controller.
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun toString(): String {
        return "RatioItemViewModel_{ratio_Ratio=" + ratio + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    fun itemSelected(itemSelected: Boolean): RatioItemViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun ratio(ratio: Ratio?): RatioItemViewModel {
        // The check comes before set(0), so a rejected null leaves the ratio still counted as
        // missing for addTo.
        if (ratio == null) {
            throw IllegalArgumentException("ratio cannot be null")
        }
        assignedAttributes.set(0)
        onMutation()
        this.ratio = ratio
        return this
    }
}
