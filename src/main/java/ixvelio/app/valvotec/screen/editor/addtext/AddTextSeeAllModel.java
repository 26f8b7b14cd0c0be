/*
 * Epoxy model for the single "see all" entry in the add-text style list. It builds an
 * AddTextSeeAllView in code, gives it the click listener in bind and clears it in unbind. The
 * listener is stored on the view during bind and only becomes the view's real click listener in
 * handlePostBind, so bind has to run first. Equality and hashing look only at whether a listener
 * is present, not at which one it is.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class AddTextSeeAllModel extends EpoxyModel implements GeneratedModel {

    /**
     * Null means no click handling. Only its null-ness takes part in equals, hashCode and the
     * diffing bind.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        AddTextSeeAllView view = new AddTextSeeAllView(parent.getContext());
        // Wrap-content on both axes, but the item still fills the row because getSpanSize returns
        // spanCount.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void handlePostBind(Object viewObject, int position) {
        AddTextSeeAllView view = (AddTextSeeAllView) viewObject;
        // Throws if the model's state changed after it was added, since Epoxy's diffing relies on
        // that state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The listener is only stored by bind(), so it takes effect here at bind time.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object viewObject, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddTextShowAllItemViewModel_{");
        sb.append("clickListener_");
        sb.append("OnClickListener").append("=").append(this.clickListener);

        sb.append("}");
        sb.append(super.toString());

        return sb.toString();
    }

    @Override
    public final void unbind(Object view) {
        ((AddTextSeeAllView) view).setClickListener(null);
    }

    @Override
    public final void bind(Object viewObj, EpoxyModel previousModel) {
        AddTextSeeAllView view = (AddTextSeeAllView) viewObj;
        // Diffing path: the view's listener is replaced only when null-ness differs, for example
        // null to non-null. If a new non-null listener follows an old non-null one, nothing is
        // called, and the view keeps the old listener.
        if ((previousModel instanceof AddTextSeeAllModel)) {
            AddTextSeeAllModel that = (AddTextSeeAllModel) previousModel;
            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }
        } else {
            view.setClickListener(this.clickListener);
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The zero terms change the hash only by the multiply; the listener term adds 1 when a
        // listener is present.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        else if (!(object instanceof AddTextSeeAllModel)) return false;
        else if (!super.equals(object)) return false;
        else {
            AddTextSeeAllModel that = (AddTextSeeAllModel) object;
            return (this.clickListener == null) == (that.clickListener == null);
        }
    }

    @Override
    public final void bind(Object view) {
        ((AddTextSeeAllView) view).setClickListener(this.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Sets up the state that handlePreBind and handlePostBind later check against.
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView(), so a layout id is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Fills every column of a grid; for example, spanCount 3 gives a span of 3.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this after super stores the id, so calls can be chained.
        super.id(id);
        return this;
    }

}
