/*
 * Describes one full-width horizontal carousel row in an Epoxy list. The controller sets the child
 * models and, optionally, padding, and addTo rejects the model if no child list was set. Epoxy
 * then creates a NoSnapCarousel in code, binds it, and clears it on unbind. Bits in assignedFlags
 * record which padding or sizing option applies. bind applies them all on a first bind and, given
 * a previous model, re-applies only what differs. Equality and hash cover the dp padding, the
 * Padding object and the child list, so Epoxy diffing sees changes to any of them.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class HomeCarouselModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 6 marks that setModels ran and bit 5 that a Padding object was chosen; bits 1 to 4 are
     * read by bind but neither setter in this class sets them.
     */
    public final BitSet assignedFlags = new BitSet(7);

    /**
     * Stays -1 unless assigned elsewhere; that -1 is what bind hands to setPaddingDp when no other
     * padding form is chosen, and setPadding resets it to -1.
     */
    public int paddingDp_Int = -1;
    public Carousel.Padding padding_Padding = null;
    /**
     * Child models shown inside the carousel; bind compares it by equals to decide whether the
     * inner carousel needs new models.
     */
    public List<? extends EpoxyModel<?>> models_List;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Throws if the model was mutated after being added, because the diff Epoxy already
        // computed was based on the state at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A carousel row without a child list is rejected when it is added to the controller,
        // before any view is built for it.
        if (!assignedFlags.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is built in code, which is why getDefaultLayout has no layout resource; it
        // spans the full width and its height wraps the children.
        NoSnapCarousel view = new NoSnapCarousel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        NoSnapCarousel carousel = (NoSnapCarousel) object;
        // Nothing comparable to diff against, such as a first bind or a different model type, so
        // every property is applied.
        if (!(previousModel instanceof HomeCarouselModel)) {
            bind(carousel);
            return;
        }

        HomeCarouselModel that = (HomeCarouselModel) previousModel;
        // Padding is skipped entirely when bit 3 is set. dp padding is applied only if the value
        // changed. A Padding object is applied if the previous model had none or an unequal one.
        // If this model chose nothing but the previous one had some padding bit, setPaddingDp gets
        // the current value; for example, previous Padding set and nothing set here gives
        // setPaddingDp(-1).
        if (!assignedFlags.get(3)) {
            if (assignedFlags.get(4)) {
                if (paddingDp_Int != that.paddingDp_Int) {
                    carousel.setPaddingDp(paddingDp_Int);
                }
            } else if (assignedFlags.get(5)) {
                if (that.assignedFlags.get(5)) {
                    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                        carousel.setPadding(padding_Padding);
                    }
                } else {
                    carousel.setPadding(padding_Padding);
                }
            } else if(that.assignedFlags.get(3) || that.assignedFlags.get(4) || that.assignedFlags.get(5)){
                carousel.setPaddingDp(paddingDp_Int);
            }
        }
        // This step calls setNumViewsToShowOnScreen(0f) only when neither bit 1 nor bit 2 is set
        // here but one of them was set on the previous model; in every other case it changes
        // nothing.
        if (assignedFlags.get(1)) {
            if (Float.compare(0f, 0f) != 0) {
                carousel.setNumViewsToShowOnScreen(0f);
            }
        } else if (!assignedFlags.get(2)) {
            if (that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
                carousel.setNumViewsToShowOnScreen(0f);
            }
        }
        // Handing the carousel a new list rebuilds its inner content, so it is done only when the
        // lists differ by equals, including null against non-null.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            carousel.setModels(models_List);
        }
    }

    @Override
    public final void bind(Object object) {
        bind((NoSnapCarousel) object);
    }

    /**
     * Padding priority is bit 3 (resource 0), then bit 4 (dp), then bit 5 (Padding object), and
     * otherwise the dp value, which is -1 if never assigned. Sizing then sets 0 views on screen
     * unless bit 2 is set without bit 1, which sets a prefetch count of 0 instead. The children
     * are set last.
     */
    public final void bind(NoSnapCarousel carousel) {
        if (assignedFlags.get(3)) {
            carousel.setPaddingRes(0);
        } else if (assignedFlags.get(4)) {
            carousel.setPaddingDp(paddingDp_Int);
        } else {
            if (assignedFlags.get(5)) {
                carousel.setPadding(padding_Padding);
            } else {
                carousel.setPaddingDp(paddingDp_Int);
            }
        }
        carousel.setHasFixedSize(false);
        if (assignedFlags.get(1)) {
            carousel.setNumViewsToShowOnScreen(0f);
        } else if (assignedFlags.get(2)) {
            carousel.setInitialPrefetchItemCount(0);
        } else {
            carousel.setNumViewsToShowOnScreen(0f);
        }
        carousel.setModels(models_List);
    }

    @Override
    public final void unbind(Object object) {
        // Clearing drops the child models, so a recycled carousel carries no items from the row it
        // showed before.
        EpoxyRecyclerView carousel = (NoSnapCarousel) object;
        carousel.clear();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the row occupy the whole width of a grid layout.
        return totalSpanCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeCarouselModel)) return false;
        if (!super.equals(o)) return false;

        HomeCarouselModel that = (HomeCarouselModel) o;

        // Beyond EpoxyModel's own checks, two carousels are equal only when the dp value, the
        // Padding (null-safe) and the child list all match.
        if (paddingDp_Int != that.paddingDp_Int) return false;
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)
            return false;
        return models_List != null ? models_List.equals(that.models_List) : that.models_List == null;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal models hash alike; each zero
        // term only multiplies the running value by 31.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeCarouselModel_{hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" + paddingDp_Int + ", padding_Padding=" + padding_Padding + ", models_List=" + models_List + "}" + super.toString();
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Marks bit 6 for the addTo check; onMutation runs before the field changes so Epoxy can
     * object to edits on a model it already holds.
     */
    public final HomeCarouselModel setModels(ArrayList models_List) {
        this.assignedFlags.set(6);
        onMutation();
        this.models_List = models_List;
        return this;
    }
    /**
     * Makes the Padding object the only chosen padding form: bit 5 is set, bits 3 and 4 are
     * cleared and the dp value is reset to -1, so both bind paths take the Padding branch.
     */
    public final HomeCarouselModel setPadding(Carousel.Padding padding_Padding) {
        this.assignedFlags.set(5);
        this.assignedFlags.clear(3);
        this.assignedFlags.clear(4);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding_Padding;
        return this;
    }

}
