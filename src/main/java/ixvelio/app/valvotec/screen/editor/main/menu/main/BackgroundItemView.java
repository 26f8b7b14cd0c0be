package ixvelio.app.valvotec.screen.editor.main.menu.main;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.jvm.internal.Intrinsics;

import editor.menu.EditorMenuBackgroundItem;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import databinding.BackgroundItemBinding;

/**
 * Row view for a background layer: thumbnail, title, and replace, lock and eye icons.
 */
public final class BackgroundItemView extends ConstraintLayout {
    public View.OnClickListener clickListener;
    public final BackgroundItemBinding binding;
    public boolean eyeShow;
    public EditorMenuBackgroundItem item;
    public boolean locked;

    public BackgroundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int i;
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_background_view, this);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int i2 = R.id.ic_eye;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i2);
        if (imageView != null) {
            i2 = R.id.ic_lock;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, i2);
            if (imageView2 != null) {
                i2 = R.id.ic_replace;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, i2);
                if (imageView3 != null) {
                    i2 = R.id.icon;
                    EditorMenuThumbnailImageView editorMenuThumbnailImageView = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, i2);
                    if (editorMenuThumbnailImageView != null) {
                        i2 = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, i2);
                        if (textView != null) {
                            // The binding is created only after all five children are found;
                            // otherwise the constructor throws.
                            this.binding = new BackgroundItemBinding(this, imageView, imageView2, imageView3, editorMenuThumbnailImageView, textView);
                            // Rows start with the eye shown, even though the model's default for
                            // eyeShow is false.
                            this.eyeShow = true;
                            Object obj = d0.a_2.a;
                            setBackgroundColor(d0.a_2.d_2.a(context, R.color.white));
                            return;
                        }
                    }
                }
            }
            i = i2;
        } else {
            i = i2;
        }
        // The ids here are real resources, so resolving the missing one's name gives a readable
        // error.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    /**
     * Reading the item before setItem has been called throws rather than returning null.
     */
    public final EditorMenuBackgroundItem getItem() {
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            return editorMenuBackgroundItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setEyeShow(boolean z) {
        this.eyeShow = z;
    }

    public final void setItem(EditorMenuBackgroundItem editorMenuBackgroundItem) {
        Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "<set-?>");
        this.item = editorMenuBackgroundItem;
    }

    public final void setLocked(boolean z) {
        this.locked = z;
    }
}
