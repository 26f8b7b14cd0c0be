/*
 * Describes one background row for an Epoxy list and applies it to a BackgroundItemView in two
 * steps. First, bind copies the listener, eye flag, lock flag and item into the view's fields.
 * Then handlePostBind draws the thumbnail, title and icons from those fields and attaches the
 * listener. The builder setters call onMutation and return this, addTo refuses a model whose item
 * was never set, and equals and hashCode cover the same state so Epoxy can diff models and detect
 * changes made after adding.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import editor.menu.EditorMenuBackgroundItem;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import ixvelio.app.valvotec.databinding.EditorMenuMainItemBackgroundViewBinding;

import listener.BackgroundItemClickListener;

public final class BackgroundItemViewModel extends EpoxyModel<Object> implements GeneratedModel<Object> {
    /**
     * Compared only by whether it is null in equals, hashCode and the diffing bind, so replacing
     * one non-null listener with another counts as no change.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public EditorMenuBackgroundItem item;
    // Bit 2 marks that the required item has been set.
    public final BitSet setFlags = new BitSet(4);
    public boolean locked = false;
    /**
     * Starts false, while a freshly built view starts with eyeShow true; binding copies this value
     * over.
     */
    public boolean eyeShow = false;

    /**
     * onMutation() is called before each change so a model already added to a controller cannot be changed
     * silently.
     */
    public final BackgroundItemViewModel clickListener(BackgroundItemClickListener backgroundItemClickListener) {
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener<>(backgroundItemClickListener);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object value, int position) {
        // Epoxy compares the model against the state recorded when it was added, which is why
        // hashCode must cover every field that matters.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The item check runs after the model has been handed to the controller, so a missing item
        // throws IllegalStateException from this call.
        addWithDebugValidation(controller);
        if (!this.setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object value) {
        // Full bind, used when there is no previous model to compare with; each setter only stores
        // a field, so their order has no effect.
        BackgroundItemView view = (BackgroundItemView) value;
        view.setClickListener(this.clickListener);
        view.setEyeShow(this.eyeShow);
        view.setLocked(this.locked);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is created in code with no attributes rather than from a layout resource.
        BackgroundItemView backgroundItemView = new BackgroundItemView(context, null);
        // Rows fill the parent's width and take their own content height.
        backgroundItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return backgroundItemView;
    }

    @Override
    public final BackgroundItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(Object value, int position) {
        BackgroundItemView view = (BackgroundItemView) value;
        // Throws if the model was changed while bind ran, before any drawing happens.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Rendering reads the view's fields, not the model's, so bind must run before this bind.
        EditorMenuMainItemBackgroundViewBinding binding = view.binding;
        EditorMenuThumbnailImageView icon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
        EditorMenuBackgroundItem item = view.getItem();
        // Both the colour and the uri are handed over; EditorViewHelpers decides how they become
        // the thumbnail.
        EditorViewHelpers.showBackgroundThumbnail(icon, item.color, item.uri);
        binding.title.setText(view.getItem().title);
        // One listener serves the row and its replace, lock and eye icons, and onClick receives
        // whichever view was clicked.
        view.setOnClickListener(view.clickListener);
        binding.icReplace.setOnClickListener(view.clickListener);
        // locked picks the closed-lock drawable, else the open one; eyeShow true picks the open
        // eye, else the hidden one.
        binding.icLock.setImageResource(view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        binding.icEye.setImageResource(view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        ImageView icLock = binding.icLock;
        icLock.setOnClickListener(view.clickListener);
        ImageView icEye = binding.icEye;
        icEye.setOnClickListener(view.clickListener);
    }

    // Applies only the attributes that differ from the previously bound model.
    @Override
    public final void bind(Object value, EpoxyModel previouslyBoundModel) {
        BackgroundItemView view = (BackgroundItemView) value;
        // With no comparable previous model, every value is pushed just as in the single-argument
        // bind.
        if (!(previouslyBoundModel instanceof BackgroundItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setEyeShow(this.eyeShow);
            view.setLocked(this.locked);
            view.setItem(this.item);
            return;
        }
        BackgroundItemViewModel previous = (BackgroundItemViewModel) previouslyBoundModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Only a switch between null and non-null reaches the view, matching how equals compares
        // listeners.
        if ((listener == null) != (previous.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean eyeShow = this.eyeShow;
        if (eyeShow != previous.eyeShow) {
            view.setEyeShow(eyeShow);
        }
        boolean locked = this.locked;
        if (locked != previous.locked) {
            view.setLocked(locked);
        }
        EditorMenuBackgroundItem item = this.item;
        EditorMenuBackgroundItem previousItem = previous.item;
        // An item equal to the previous one, or both null, returns early with the view untouched;
        // any other case falls through to setItem. As the last step, the early returns skip
        // nothing else.
        if (item != null) {
            if (item.equals(previousItem)) {
                return;
            }
        } else if (previousItem == null) {
            return;
        }
        view.setItem(this.item);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BackgroundItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BackgroundItemViewModel other = (BackgroundItemViewModel) o;
        if (this.locked != other.locked) {
            return false;
        }
        if (this.eyeShow != other.eyeShow) {
            return false;
        }
        EditorMenuBackgroundItem item = this.item;
        if (item != null ? !item.equals(other.item) : other.item != null) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each row spans the full width of a grid, e.g. 3 in a 3-span grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int listenerHash = 0;
        // The three zero terms carry the factor 31 forward while adding nothing, so this is just
        // super.hashCode() * 29791.
        int hashWithZeros = (((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0;
        int hashWithFlags = (((((hashWithZeros * 31) + 0) * 31) + (this.locked ? 1 : 0)) * 31) + (this.eyeShow ? 1 : 0);
        EditorMenuBackgroundItem item = this.item;
        // The chain is multiplied by 31 once more before the listener bit is added, so a model
        // with a listener hashes exactly one higher than the same model without one; int overflow
        // simply wraps.
        int hashWithItem = (hashWithFlags * 31 + (item != null ? item.hashCode() : 0)) * 31;
        if (this.clickListener != null) {
            listenerHash = 1;
        }
        return hashWithItem + listenerHash;
    }

    @Override
    public final void unbind(Object value) {
        BackgroundItemView view = (BackgroundItemView) value;
        // Only the view's stored listener is cleared; the icons keep the listener set in
        // handlePostBind until the next bind replaces it.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditorMainMenuItemBackgroundViewModel_{locked_Boolean=");
        sb.append(this.locked);
        sb.append(", eyeShow_Boolean=");
        sb.append(this.eyeShow);
        sb.append(", item_EditorMenuBackgroundItem=");
        sb.append(this.item);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        return sb.toString() + super.toString();
    }

    public final BackgroundItemViewModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final BackgroundItemViewModel item(EditorMenuBackgroundItem item) {
        // The flag is set before onMutation and a null item is accepted; addTo checks only that
        // this method was called, not the value passed.
        this.setFlags.set(2);
        onMutation();
        this.item = item;
        return this;
    }

    public final BackgroundItemViewModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }
}
