/*
 * Describes a full-width section header for a template category in an Epoxy list, backed by
 * HomeTemplateTitleView. bind pushes the category and click listener into the view. handlePostBind
 * then fills the title, shows the more icon only for categories with more than six templates, sets
 * a New or Hot badge, and routes more-icon clicks through TitleClickForwarder to the view's
 * listener. addTo rejects the model if no category was set.
 */
package ixvelio.app.valvotec.screen.home.view;

import ixvelio.app.valvotec.util.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import extensions.ViewHelpers;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;
import java.util.List;

import ixvelio.app.valvotec.databinding.HomeTemplateTitleViewBinding;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.HomeTemplateCategory;
import ixvelio.app.valvotec.data.template.Template;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeTemplateTitleModel extends EpoxyModel implements GeneratedModel {

    /**
     * Only bit 0 is used, set by setItem and checked in addTo.
     */
    public final BitSet assignedFlags = new BitSet(2);

    public HomeTemplateCategory item;
    /**
     * Diffing, equality and hashing consider only whether it is null.
     */
    public View.OnClickListener clickListener;

    public HomeTemplateTitleModel() {
        this.clickListener = null;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Runs after bind, so the view already holds this model's category; getItem throws if no
        // category was ever set on the view.
        HomeTemplateTitleView titleView = (HomeTemplateTitleView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        HomeTemplateTitleViewBinding binding = titleView.binding;

        TextView titleText = binding.title;
        Context context = titleView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The title comes from the string resource named by getTitleIdName, then from the raw
        // title, then an empty string.
        String titleString = AppUtils.getStringByName(context, titleView.getItem().getTitleIdName());
        if (titleString == null) {
            titleString = titleView.getItem().getTitle();
            if (titleString == null) {
                titleString = "";
            }
        }
        titleText.setText(titleString);


        View ivMore = binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore, "binding.ivMore");

        HomeTemplateCategory homeTemplateCategory = titleView.getItem();
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
        List<Template> items = homeTemplateCategory.getItems();
        // A null template list counts as empty, which hides the more icon.
        if (items == null) {
            items = EmptyList.INSTANCE;
        }
        // The icon needs more than six templates: 7 templates show it, 6 hide it.
        ivMore.setVisibility(items.size() > 6 ? View.VISIBLE : View.GONE);
        ImageView tvBadge = binding.tvBadge;
        Intrinsics.checkNotNullExpressionValue(tvBadge, "binding.tvBadge");

        String badge = titleView.getItem().getBadge();
        // A null or whitespace-only badge hides the badge image.
        boolean hasBadge = badge != null && !StringsKt.isBlank(badge);

        tvBadge.setVisibility(hasBadge ? View.VISIBLE : View.GONE);


        // Only "New" and "Hot" set a drawable; any other non-blank badge shows the image without
        // changing it, so it keeps whatever drawable it had before.
        if (Intrinsics.areEqual(badge, "New")) {
            tvBadge.setImageResource(R.drawable.badge_new);
        } else if (Intrinsics.areEqual(badge, "Hot")) {
            tvBadge.setImageResource(R.drawable.badge_hot);
        }

        // The handler is installed again on every post-bind; because it reads the view's listener
        // at click time, listeners set or cleared by bind and unbind apply without re-hooking.
        ViewHelpers.setOnSingleClickListener(ivMore, new TitleClickForwarder(titleView));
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
        // A header cannot be added without a category, which handlePostBind needs through getItem.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        HomeTemplateTitleView view = new HomeTemplateTitleView(context, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeTemplateTitleView view = (HomeTemplateTitleView) object;
        // With no comparable previous model, both the listener and the category are pushed.
        if (!(previousModel instanceof HomeTemplateTitleModel)) {
            view.setClickListener(clickListener);
            view.setItem(item);
            return;
        }

        HomeTemplateTitleModel that = (HomeTemplateTitleModel) previousModel;
        // A swap between two non-null listeners is not pushed, because only null-ness is compared;
        // the category is pushed whenever it differs by equals.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            view.setItem(item);
        }
    }

    @Override
    public final void bind(Object object) {
        HomeTemplateTitleView view = (HomeTemplateTitleView) object;
        view.setClickListener(clickListener);
        view.setItem(item);
    }

    @Override
    public final void unbind(Object object) {
        HomeTemplateTitleView view = (HomeTemplateTitleView) object;
        // Only the listener is cleared; the view keeps its category, so getItem still returns it
        // after unbind.
        view.setClickListener(null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTemplateTitleModel)) return false;
        if (!super.equals(o)) return false;

        HomeTemplateTitleModel that = (HomeTemplateTitleModel) o;

        // Categories compare by equals, null-safe, and listeners only by presence.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Follows equals: the category's hash plus 1 or 0 for listener presence.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateTitleItemViewModel_{item_HomeTemplateCategory=" + item + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Marks bit 0 before onMutation so addTo can tell a category was supplied.
     */
    public final HomeTemplateTitleModel setItem(HomeTemplateCategory item) {
        this.assignedFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Sets no flag, so a listener is optional; it accepts only a CategoryClickListener, although
     * the field holds any OnClickListener.
     */
    public final HomeTemplateTitleModel setClickListener(CategoryClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
