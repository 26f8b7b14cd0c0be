/*
 * Builds one main-menu row for an image entry. It inflates its layout into itself, checks that the
 * eye, lock, move handle, thumbnail and title children exist, and keeps all but the move handle in
 * a binding. The setters only store the listener, flags and item that ImageItemViewModel copies
 * in, and that model's post-bind step then draws from them. A new row starts with eyeShow true on
 * a white background.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.jvm.internal.Intrinsics;

import editor.menu.EditorMenuImageItem;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import ixvelio.app.valvotec.databinding.EditorMenuMainItemImageViewBinding;

public final class ImageItemView extends ConstraintLayout {
    /**
     * Attached in post-bind to the row and to the lock and eye icons; the thumbnail gets none.
     */
    public View.OnClickListener clickListener;
    public final EditorMenuMainItemImageViewBinding binding;
    public boolean eyeShow;
    public EditorMenuImageItem item;
    public boolean locked;

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int missingId;
        // Inflating with this as the root attaches the children, so the lookups below search this
        // view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_image_view, this);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.ic_eye;
        ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
        if (eyeIcon != null) {
            viewId = R.id.ic_lock;
            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
            if (lockIcon != null) {
                viewId = R.id.ic_moving;
                // The move handle must exist, but it is not kept; only its presence is checked.
                if (ViewBindings.findChildViewById(this, viewId) != null) {
                    viewId = R.id.icon;
                    EditorMenuThumbnailImageView icon = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, viewId);
                    if (icon != null) {
                        viewId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, viewId);
                        if (title != null) {
                            this.binding = new EditorMenuMainItemImageViewBinding(this, eyeIcon, lockIcon, icon, title);
                            this.eyeShow = true;
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
            // Any failure after the eye lookup lands here with viewId naming that child, e.g.
            // R.id.ic_moving when the handle is missing.
            missingId = viewId;
        } else {
            missingId = viewId;
        }
        // The message names the missing child by its resource name.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if no item has been set yet.
     */
    public final EditorMenuImageItem getItem() {
        EditorMenuImageItem item = this.item;
        if (item != null) {
            return item;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    /**
     * A null item fails the Kotlin parameter check before the field changes.
     */
    public final void setItem(EditorMenuImageItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
