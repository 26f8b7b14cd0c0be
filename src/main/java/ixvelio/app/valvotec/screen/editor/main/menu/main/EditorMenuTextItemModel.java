/*
 * Epoxy model for one text entry in the editor's main menu, built in code rather than from a
 * layout resource. Its setters store values and call onMutation so that a model already added
 * cannot change. bind copies the four values into a TextItemView: all of them at once, or only the
 * ones that differ when a previous model is given. handlePostBind reads them back from the view to
 * set the title, the preview font and color, the lock and eye icons, and the click listener on the
 * row and both icons. equals and hashCode cover the same four values, so Epoxy can tell when a row
 * must rebind.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;

import ixvelio.app.valvotec.databinding.EditorMenuMainItemTextViewBinding;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

import editor.menu.EditorMenuTextItem;

import ixvelio.app.valvotec.R;

public final class EditorMenuTextItemModel extends com.airbnb.epoxy.EpoxyModel<Object> implements com.airbnb.epoxy.GeneratedModel<Object> {
    /**
     * Required before addTo. It is set only through withItem, which rejects null.
     */
    public EditorMenuTextItem item;

    /**
     * Bit 2 records that withItem was called; addTo() refuses to add the model to a controller without
     * it.
     */
    public final BitSet assignedFlags = new BitSet(4);

    /**
     * Both flags only choose which icon handlePostBind shows; the default false gives the unlock
     * and hidden-eye icons.
     */
    public boolean locked = false;

    public boolean eyeShow = false;

    /**
     * Stays null until withClickListener is called. equals, hashCode and bind compare it only as
     * null or not null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Epoxy compares the model's state at add time with its state now and fails if a setter
        // ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Runs after bind, so the view already holds the item, flags and listener copied from this
        // model.
        TextItemView view = (TextItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorMenuMainItemTextViewBinding binding = view.binding;
        binding.title.setText(view.getItem().getTitle());
        TextView preview = binding.preview;
        EditorViewHelpers.applyFont(preview, view.getItem().textStyle.getFont(), view.getItem().textStyle.getTextStyle());
        // A stored color of -1, which is the value of Color.WHITE, is replaced by light gray;
        // every other color is used as is.
        preview.setTextColor(view.getItem().textStyle.getTextColor() != -1 ? view.getItem().textStyle.getTextColor() : Color.LTGRAY);
        // The same listener goes on the row and on both icons, so a click on any of the three
        // reaches one OnModelClickListener.
        view.setOnClickListener(view.clickListener);
        int lockIcon = view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp;
        ImageView lockButton = binding.icLock;
        lockButton.setImageResource(lockIcon);
        int eyeIcon = view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp;
        ImageView eyeButton = binding.icEye;
        eyeButton.setImageResource(eyeIcon);
        lockButton.setOnClickListener(view.clickListener);
        eyeButton.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TextItemView view = (TextItemView) object;
        // Without a previous model of this type, every value is pushed to the view.
        if (!(previousModel instanceof EditorMenuTextItemModel)) {
            view.setClickListener(this.clickListener);
            view.setEyeShow(this.eyeShow);
            view.setLocked(this.locked);
            view.setItem(this.item);
        } else {
            EditorMenuTextItemModel that = (EditorMenuTextItemModel) previousModel;
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            // Listeners are compared only by being null or not. Replacing one non-null listener
            // with another therefore leaves the view's listener as it was, which matches equals.
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
            boolean eyeShow = this.eyeShow;
            if (eyeShow != that.eyeShow) {
                view.setEyeShow(eyeShow);
            }
            boolean locked = this.locked;
            if (locked != that.locked) {
                view.setLocked(locked);
            }
            EditorMenuTextItem item = this.item;
            EditorMenuTextItem previousItem = that.item;
            // Null-safe equality: a null and a non-null item count as changed, and two nulls count
            // as equal.
            if (item != null ? !item.equals(previousItem) : previousItem != null) {
                view.setItem(this.item);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditorMenuTextItemModel)) {
            return false;
        }
        // super.equals compares the base model state, such as the id, before the fields here are
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        EditorMenuTextItemModel that = (EditorMenuTextItemModel) o;
        if (locked != that.locked) {
            return false;
        }
        if (eyeShow != that.eyeShow) {
            return false;
        }
        EditorMenuTextItem item = this.item;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        TextItemView view = (TextItemView) object;
        view.setClickListener(clickListener);
        view.setEyeShow(eyeShow);
        view.setLocked(locked);
        view.setItem(item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        TextItemView itemView = new TextItemView(context, null);
        // The view fills the parent's width and wraps its content's height. It is built here
        // because getDefaultLayout has no layout to return.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals. The four zero terms add only extra factors of 31, each boolean adds 1 or
        // 0, and the listener adds 1 only when it is set, so equal models always hash alike.
        int result = ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (locked ? 1 : 0)) * 31 + (eyeShow ? 1 : 0))
                * 31;
        EditorMenuTextItem item = this.item;
        return (result + (item != null ? item.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row take a whole line of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EditorMenuTextItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        ((TextItemView) object).setClickListener(null);
    }

    public final EditorMenuTextItemModel withClickListener(OnModelClickListener<EditorMenuTextItemModel, TextItemView> listener) {
        // Each setter calls onMutation() before writing, so a model already added to a controller rejects
        // the change.
        onMutation();
        clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public final String toString() {
        return "EditorMainMenuItemTextViewModel_{locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow
                + ", item_EditorMenuTextItem=" + item + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public final EditorMenuTextItemModel withEyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final EditorMenuTextItemModel withItem(EditorMenuTextItem item) {
        // Null is rejected before the flag is set, so a failed call leaves addTo still refusing
        // the model.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        assignedFlags.set(2);
        onMutation();
        this.item = item;
        return this;
    }

    public final EditorMenuTextItemModel withLocked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }
}
