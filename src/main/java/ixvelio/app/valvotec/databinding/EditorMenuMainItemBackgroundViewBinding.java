/*
 * Binds editor_menu_main_item_background_view, inflated straight into a given parent that becomes
 * root. inflate inflates into parent and calls bind on it. bind checks five IDs in a nested order
 * and throws a NullPointerException naming the first one that is missing.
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
 * Views of editor_menu_main_item_background_view (a merge layout inflated into
 * BackgroundItemView).
 */
public final class EditorMenuMainItemBackgroundViewBinding {
    /**
     * The parent bind was called with, not a view from the layout.
     */
    public final View root;
    public final ImageView icEye;
    public final ImageView icLock;
    public final ImageView icReplace;
    public final EditorMenuThumbnailImageView icon;
    public final TextView title;

    public EditorMenuMainItemBackgroundViewBinding(View root, ImageView icEye, ImageView icLock, ImageView icReplace, EditorMenuThumbnailImageView icon, TextView title) {
        this.root = root;
        this.icEye = icEye;
        this.icLock = icLock;
        this.icReplace = icReplace;
        this.icon = icon;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }

    /**
     * There is no null check here, but parent must be non-null, since bind calls findViewById on
     * it.
     */
    public static EditorMenuMainItemBackgroundViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.editor_menu_main_item_background_view, parent);
        return bind(parent);
    }

    public static EditorMenuMainItemBackgroundViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception names the first failure; for
        // example, a missing ic_replace stops the chain before icon and title are looked up.
        int id = R.id.ic_eye;
        ImageView icEye = rootView.findViewById(id);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView icLock = rootView.findViewById(id);
            if (icLock != null) {
                id = R.id.ic_replace;
                ImageView icReplace = rootView.findViewById(id);
                if (icReplace != null) {
                    id = R.id.icon;
                    // The typed lookup casts to EditorMenuThumbnailImageView, so a plain view with
                    // this ID throws ClassCastException.
                    EditorMenuThumbnailImageView icon = rootView.findViewById(id);
                    if (icon != null) {
                        id = R.id.title;
                        TextView title = rootView.findViewById(id);
                        if (title != null) {
                            // rootView becomes root, so getRoot returns the parent passed to
                            // inflate.
                            return new EditorMenuMainItemBackgroundViewBinding(rootView, icEye, icLock, icReplace, icon, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
