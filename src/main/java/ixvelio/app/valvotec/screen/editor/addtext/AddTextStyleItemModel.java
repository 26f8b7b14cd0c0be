/*
 * Epoxy model for one text-style tile. It builds an AddTextStyleView in code and copies three
 * values into it: the style item, the selected flag and the click listener. bind only stores these
 * on the view; handlePostBind then calls bindItem, which pushes them into the text, the selection
 * state and the click listener. The item is required. equals, hashCode and the diffing bind
 * compare the item with equals, the flag by value and the listener only by null-ness.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

public final class AddTextStyleItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 marks item as set; addTo() needs it before the model can be added.
     */
    public final BitSet assignedFields = new BitSet(3);
    /**
     * Required before addTo. Compared with equals in equals, hashCode and the diffing bind.
     */
    public AddTextStyleItem item;

    /**
     * Selection flag, false unless set.
     */
    public boolean itemSelected = false;
    /**
     * Only whether it is null counts for equality, so one listener replacing another is not seen
     * as a change.
     */
    public View.OnClickListener clickListener = null;

    @Override

    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        // Checks the context for null before it reaches the view constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        AddTextStyleView view = new AddTextStyleView(context, null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void handlePostBind(Object viewObject, int position) {
        AddTextStyleView view = (AddTextStyleView) viewObject;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Applies everything bind stored, so the text, colours, selection and listener show up
        // only after this call.
        view.bindItem();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object viewObject, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddTextItemViewModel_{");
        sb.append("item_");
        sb.append("AddTextStyleItem").append("=").append(item);
        sb.append(", ");
        sb.append("itemSelected_");
        sb.append("Boolean").append("=").append(itemSelected);
        sb.append(", ");
        sb.append("clickListener_");
        sb.append("OnClickListener").append("=").append(clickListener);

        sb.append("}");
        sb.append(super.toString());

        return sb.toString();
    }

    @Override
    public final void unbind(Object view) {
        ((AddTextStyleView) view).setClickListener(null);
    }

    @Override
    public final void bind(Object viewObj, EpoxyModel previousModel) {
        AddTextStyleView view = (AddTextStyleView) viewObj;
        // Diffing path: each value is pushed only when it differs from the previous model. For
        // example, with the same item and itemSelected changing from false to true, only
        // setItemSelected runs.
        if ((previousModel instanceof AddTextStyleItemModel)) {
            AddTextStyleItemModel that = (AddTextStyleItemModel) previousModel;
            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }

            if (this.itemSelected != that.itemSelected) {
                view.setItemSelected(this.itemSelected);
            }

            if (this.item != null) {
                if (!this.item.equals(that.item)) {
                    view.setItem(this.item);
                }
            } else if (that.item != null) {
                view.setItem(this.item);
            }
        } else {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setItem(this.item);
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The item's own hash is mixed in. The flag adds 1 when selected, and the listener adds 1
        // when present.
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        result = 31 * result + (this.itemSelected ? 1 : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        else if (!(object instanceof AddTextStyleItemModel)) return false;
        else if (!super.equals(object)) return false;
        else {
            AddTextStyleItemModel that = (AddTextStyleItemModel) object;

            // Null-safe item comparison: two null items count as equal.
            if (this.item != null) {
                if (!this.item.equals(that.item)) return false;
            } else if (that.item != null) return false;

            if (this.itemSelected != that.itemSelected) return false;
            return (this.clickListener == null) == (that.clickListener == null);
        }
    }

    @Override
    public final void bind(Object view) {
        // Full bind with no previous model. setItem rejects a null item.
        AddTextStyleView addTextStyleView = (AddTextStyleView) view;
        addTextStyleView.setClickListener(this.clickListener);
        addTextStyleView.setItemSelected(this.itemSelected);
        addTextStyleView.setItem(this.item);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after super.addTo and the debug setup, so a missing item throws only once
        // those have run.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // This model builds its view in buildView(), so a layout id is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Spans the whole row, as the see-all entry does.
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
