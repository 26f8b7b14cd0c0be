package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.p;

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

import databinding.BackgroundItemBinding;

import listener.BackgroundItemClickListener;

/**
 * Epoxy model for a background row; the view is built in code, so layout-resource lookup is
 * unsupported.
 */
public final class BackgroundItemViewModel extends EpoxyModel<Object> implements GeneratedModel<Object> {
    public WrappedEpoxyModelClickListener clickListener = null;
    public EditorMenuBackgroundItem item;
    // Bit 2 marks that the required item has been set.
    public final BitSet setFlags = new BitSet(4);
    public boolean locked = false;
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
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The model is added to the controller before the item check runs, so a missing item fails
        // after registration.
        if (!this.setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        BackgroundItemView view = (BackgroundItemView) obj;
        view.setClickListener(this.clickListener);
        view.setEyeShow(this.eyeShow);
        view.setLocked(this.locked);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        BackgroundItemView backgroundItemView = new BackgroundItemView(context, null);
        // Width -1 matches the parent and height -2 wraps the content.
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
    public final void handlePostBind(Object obj, int position) {
        BackgroundItemView view = (BackgroundItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Rendering reads the view's fields, not the model's, so bind must run before this bind.
        BackgroundItemBinding backgroundItemBinding = view.binding;
        EditorMenuThumbnailImageView icon = backgroundItemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
        EditorMenuBackgroundItem item = view.getItem();
        p.l(icon, item.color, item.uri);
        backgroundItemBinding.title.setText(view.getItem().title);
        // One listener serves the row, replace, lock and eye icons; the listener tells them apart.
        view.setOnClickListener(view.clickListener);
        backgroundItemBinding.icReplace.setOnClickListener(view.clickListener);
        backgroundItemBinding.icLock.setImageResource(view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        backgroundItemBinding.icEye.setImageResource(view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        ImageView ic_lock = backgroundItemBinding.icLock;
        ic_lock.setOnClickListener(view.clickListener);
        ImageView ic_eye = backgroundItemBinding.icEye;
        ic_eye.setOnClickListener(view.clickListener);
    }

    // Applies only the attributes that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BackgroundItemView view = (BackgroundItemView) obj;
        if (!(previouslyBoundModel instanceof BackgroundItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setEyeShow(this.eyeShow);
            view.setLocked(this.locked);
            view.setItem(this.item);
            return;
        }
        BackgroundItemViewModel backgroundItemViewModel = (BackgroundItemViewModel) previouslyBoundModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Only a change between null and non-null listeners is detected; swapping one listener for
        // another is not reapplied.
        if ((listener == null) != (backgroundItemViewModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean eyeShow = this.eyeShow;
        if (eyeShow != backgroundItemViewModel.eyeShow) {
            view.setEyeShow(eyeShow);
        }
        boolean locked = this.locked;
        if (locked != backgroundItemViewModel.locked) {
            view.setLocked(locked);
        }
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        EditorMenuBackgroundItem editorMenuBackgroundItem2 = backgroundItemViewModel.item;
        // The item is reapplied only when it differs by equals, with two nulls counting as equal.
        if (editorMenuBackgroundItem != null) {
            if (editorMenuBackgroundItem.equals(editorMenuBackgroundItem2)) {
                return;
            }
        } else if (editorMenuBackgroundItem2 == null) {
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
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null ? !editorMenuBackgroundItem.equals(other.item) : other.item != null) {
            return false;
        }
        // Listeners compare only by presence, which matches hashCode's 0/1 term for clickListener.
        return (this.clickListener == null) == (other.clickListener == null);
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
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int listenerHash = 0;
        // The zero terms keep a fixed layout for the hash; every term is added after a multiply by
        // 31.
        int hashCode2 = (((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0;
        int hashCode3 = (((((hashCode2 * 31) + 0) * 31) + (this.locked ? 1 : 0)) * 31) + (this.eyeShow ? 1 : 0);
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        int hashCode4 = (hashCode3 * 31 + (editorMenuBackgroundItem != null ? editorMenuBackgroundItem.hashCode() : 0)) * 31;
        if (this.clickListener != null) {
            listenerHash = 1;
        }
        return hashCode4 + listenerHash;
    }

    @Override
    public final void unbind(Object obj) {
        BackgroundItemView view = (BackgroundItemView) obj;
        // On unbind, the listener is cleared so the recycled view does not hold the old handler.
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
        // The flag is set before the item is stored, so null is accepted and counts as set.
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
