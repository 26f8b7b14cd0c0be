/*
 * Binds editor_menu_main_item_image_view, inflated straight into a given parent that becomes root.
 * inflate inflates into parent and calls bind on it. bind checks four IDs in a nested order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

/**
 * Views of editor_menu_main_item_image_view (a merge layout inflated into ImageItemView).
 */
public final class EditorMenuMainItemImageViewBinding {
    /**
     * The view passed to bind, which after inflate is the parent.
     */
    public final View root;
    public final ImageView icEye;
    public final ImageView icLock;
    public final EditorMenuThumbnailImageView icon;
    public final TextView title;

    public EditorMenuMainItemImageViewBinding(View root, ImageView icEye, ImageView icLock, EditorMenuThumbnailImageView icon, TextView title) {
        this.root = root;
        this.icEye = icEye;
        this.icLock = icLock;
        this.icon = icon;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }

    /**
     * There is no null check on parent; it must be non-null, since bind calls findViewById on it.
     */
    public static EditorMenuMainItemImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.editor_menu_main_item_image_view, parent);
        return bind(parent);
    }

    public static EditorMenuMainItemImageViewBinding bind(View rootView) {
        // id tracks the current lookup; if ic_lock is missing, id is R.id.ic_lock when the chain
        // exits and the message names it.
        int id = R.id.ic_eye;
        ImageView icEye = rootView.findViewById(id);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView icLock = rootView.findViewById(id);
            if (icLock != null) {
                id = R.id.icon;
                // The cast to EditorMenuThumbnailImageView throws ClassCastException if the view
                // with this ID is another class.
                EditorMenuThumbnailImageView icon = rootView.findViewById(id);
                if (icon != null) {
                    id = R.id.title;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        return new EditorMenuMainItemImageViewBinding(rootView, icEye, icLock, icon, title);
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns id into the full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
