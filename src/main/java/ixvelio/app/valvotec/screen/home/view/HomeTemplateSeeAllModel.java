/*
 * Describes a full-span "see all" item in an Epoxy list, backed by HomeTemplateSeeAllView. Its
 * only state is a click listener, which bind copies onto the view and unbind clears. After each
 * bind, handlePostBind hooks the view's root to a SeeAllClickForwarder, which reads the view's
 * listener only when a click happens. Equality and hashing look at whether a listener is present,
 * not which one.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import extensions.ViewHelpers;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.MutableEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateSeeAllModel extends MutableEpoxyModel implements GeneratedModel {

    /**
     * Starts null; diffing, equality and hashing treat it only as present or absent.
     */
    public View.OnClickListener clickListener;

    public HomeTemplateSeeAllModel() {
        this.clickListener = null;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Runs after bind, so the view already holds this model's listener when the root is hooked
        // up.
        HomeTemplateSeeAllView view = (HomeTemplateSeeAllView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        View root = view.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The forwarder fetches the view's listener at click time, so a later setClickListener on
        // the view takes effect without re-hooking the root.
        ViewHelpers.setOnSingleClickListener(root, new SeeAllClickForwarder(view));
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
    }

    @Override
    public final View buildView(ViewGroup parent) {
        HomeTemplateSeeAllView view = new HomeTemplateSeeAllView(parent.getContext());
        // The width wraps the content and the height matches the parent, so the item fills the
        // height of the row it sits in.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeTemplateSeeAllView view = (HomeTemplateSeeAllView) object;
        // With no comparable previous model, the listener is always pushed.
        if (!(previousModel instanceof HomeTemplateSeeAllModel)) {
            view.setClickListener(clickListener);
            return;
        }

        HomeTemplateSeeAllModel that = (HomeTemplateSeeAllModel) previousModel;
        // Because equality ignores listener identity, replacing one non-null listener with another
        // is not pushed here; only a switch between null and non-null is.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
    }

    @Override
    public final void bind(Object object) {
        HomeTemplateSeeAllView view = (HomeTemplateSeeAllView) object;
        view.setClickListener(clickListener);
    }

    @Override
    public final void unbind(Object object) {
        HomeTemplateSeeAllView view = (HomeTemplateSeeAllView) object;
        // With the listener nulled, clicks on a recycled view do nothing until the next bind,
        // since the forwarder skips a null listener.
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
        if (!(o instanceof HomeTemplateSeeAllModel)) return false;
        if (!super.equals(o)) return false;

        HomeTemplateSeeAllModel that = (HomeTemplateSeeAllModel) o;

        // A null listener equals only a null listener, and any two non-null listeners compare
        // equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Adds 1 for a present listener and 0 for none, matching the null-only comparison in
        // equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
