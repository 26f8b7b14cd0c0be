/*
 * Describes one image row for an Epoxy list and applies it to an ImageItemView. bind copies the
 * listener, eye flag, item and lock flag into the view. handlePostBind then loads the image with
 * Coil, sets the title, picks the lock and eye drawables and attaches the listener. The setters
 * call onMutation and return this; item rejects null and records that it was set, which addTo
 * requires. equals and hashCode use the same fields so Epoxy can diff models and spot changes made
 * after adding.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import editor.menu.EditorMenuImageItem;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import ixvelio.app.valvotec.databinding.EditorMenuMainItemImageViewBinding;

import listener.ImageItemClickListener;

public final class ImageItemViewModel extends EpoxyModel<Object> implements GeneratedModel<Object> {
    /**
     * Compared by presence only in equals, hashCode and the diffing bind.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public EditorMenuImageItem item;
    // Bit 0 marks that the required item has been set.
    public final BitSet setFlags = new BitSet(4);
    public boolean locked = false;
    /**
     * Starts false, while a new view starts with eyeShow true; binding copies this value over.
     */
    public boolean eyeShow = false;

    public final ImageItemViewModel clickListener(ImageItemClickListener imageItemClickListener) {
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener<>(imageItemClickListener);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object value, int position) {
        // Fails if the model's state no longer matches what was recorded when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-item check follows the add, so a model without an item throws
        // IllegalStateException after being passed to the controller.
        addWithDebugValidation(controller);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object value) {
        // Unlike the background model, the item is set before the lock flag; each setter only
        // stores a field, so the order has no effect.
        ImageItemView view = (ImageItemView) value;
        view.setClickListener(this.clickListener);
        view.setEyeShow(this.eyeShow);
        view.setItem(this.item);
        view.setLocked(this.locked);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Created in code with no attributes, filling the parent's width at content height.
        ImageItemView imageItemView = new ImageItemView(context, null);
        imageItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageItemView;
    }

    @Override
    public final ImageItemViewModel id(CharSequence id) {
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
        ImageItemView view = (ImageItemView) value;
        // getItem below throws if bind never gave the view an item.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        EditorMenuMainItemImageViewBinding binding = view.binding;
        EditorMenuThumbnailImageView icon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
        Uri uri = view.getItem().uri;
        // Loads the item's image into the thumbnail.
        ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
        requestBuilder.data(uri);
        requestBuilder.target(icon);
        // enqueue runs the request asynchronously, so the picture can arrive after this method has
        // returned, and each bind queues a new request.
        imageLoader.enqueue(requestBuilder.build());
        binding.title.setText(view.getItem().title);
        // The row, lock icon and eye icon share one listener; this row has no replace icon to
        // wire.
        view.setOnClickListener(view.clickListener);
        // locked picks the closed lock, else the open one; eyeShow true picks the open eye, else
        // the hidden one.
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
        ImageItemView view = (ImageItemView) value;
        // With no comparable previous model, all four values are pushed as in the single-argument
        // bind.
        if (!(previouslyBoundModel instanceof ImageItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setEyeShow(this.eyeShow);
            view.setItem(this.item);
            view.setLocked(this.locked);
            return;
        }
        ImageItemViewModel previous = (ImageItemViewModel) previouslyBoundModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Only a switch between null and non-null reaches the view.
        if ((listener == null) != (previous.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean eyeShow = this.eyeShow;
        if (eyeShow != previous.eyeShow) {
            view.setEyeShow(eyeShow);
        }
        EditorMenuImageItem item = this.item;
        EditorMenuImageItem previousItem = previous.item;
        // The item is pushed when it differs from the previous one by equals, or when exactly one
        // side is null, and both null pushes nothing. There is no early return here, so the lock
        // check below still runs.
        if (item != null) {
            if (!item.equals(previousItem)) {
                view.setItem(this.item);
            }
        } else if (previousItem != null) {
            view.setItem(this.item);
        }
        boolean locked = this.locked;
        if (locked != previous.locked) {
            view.setLocked(locked);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ImageItemViewModel other = (ImageItemViewModel) o;
        EditorMenuImageItem item = this.item;
        // The item is compared first, and two null items count as equal.
        if (item != null ? !item.equals(other.item) : other.item != null) {
            return false;
        }
        if (this.locked != other.locked) {
            return false;
        }
        if (this.eyeShow != other.eyeShow) {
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
        // Spans the whole grid row, e.g. 4 in a 4-span grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        EditorMenuImageItem item = this.item;
        // The zero terms only carry the factor 31 forward; then item, locked, eyeShow and listener
        // presence are folded in, in that order, wrapping on int overflow.
        return (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (item != null ? item.hashCode() : 0)) * 31 + (this.locked ? 1 : 0)) * 31
                + (this.eyeShow ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final void unbind(Object value) {
        ImageItemView view = (ImageItemView) value;
        // Clears only the view's stored listener; the icons keep what handlePostBind gave them
        // until the next bind.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditorMainMenuItemImageViewModel_{item_EditorMenuImageItem=");
        sb.append(this.item);
        sb.append(", locked_Boolean=");
        sb.append(this.locked);
        sb.append(", eyeShow_Boolean=");
        sb.append(this.eyeShow);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        return sb.toString() + super.toString();
    }

    public final ImageItemViewModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final ImageItemViewModel item(EditorMenuImageItem item) {
        // A null item is rejected before the flag is set or onMutation runs, so the failed call
        // leaves the model unchanged.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public final ImageItemViewModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }
}
