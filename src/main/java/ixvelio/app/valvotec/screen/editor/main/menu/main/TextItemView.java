/*
 * Builds one main-menu row for a text entry. It inflates its layout into itself, checks for the
 * eye, lock, move handle, preview and title children, and keeps all but the move handle in a
 * binding. The setters only store the listener, flags and item, which whatever binds the row later
 * draws from. A new row starts with eyeShow true on a white background.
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

import editor.menu.EditorMenuTextItem;

import ixvelio.app.valvotec.R;

import ixvelio.app.valvotec.databinding.EditorMenuMainItemTextViewBinding;

public final class TextItemView extends ConstraintLayout {
    public View.OnClickListener clickListener;
    public final EditorMenuMainItemTextViewBinding binding;
    public boolean eyeShow;
    public EditorMenuTextItem item;
    public boolean locked;

    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int missingId;
        // Using this as the root attaches the inflated children, so the lookups below search this
        // view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_text_view, this);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.ic_eye;
        ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
        if (eyeIcon != null) {
            viewId = R.id.ic_lock;
            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
            if (lockIcon != null) {
                viewId = R.id.ic_moving;
                // The move handle is required, but only its presence is checked and it is not
                // kept.
                if (ViewBindings.findChildViewById(this, viewId) != null) {
                    viewId = R.id.preview;
                    // Unlike the image and background rows, the second text view here is a preview
                    // rather than a thumbnail.
                    TextView preview = (TextView) ViewBindings.findChildViewById(this, viewId);
                    if (preview != null) {
                        viewId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, viewId);
                        if (title != null) {
                            this.binding = new EditorMenuMainItemTextViewBinding(this, eyeIcon, lockIcon, preview, title);
                            this.eyeShow = true;
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
            // A failed lookup after the eye icon ends here with viewId naming that child, e.g.
            // R.id.preview when the preview is absent.
            missingId = viewId;
        } else {
            missingId = viewId;
        }
        // The exception message names the missing child by its resource name.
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
     * Throws Kotlin's UninitializedPropertyAccessException until setItem has stored an item.
     */
    public final EditorMenuTextItem getItem() {
        EditorMenuTextItem item = this.item;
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
     * A null item fails the Kotlin parameter check and leaves the field as it was.
     */
    public final void setItem(EditorMenuTextItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
