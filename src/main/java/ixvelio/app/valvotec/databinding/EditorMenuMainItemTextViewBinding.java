/*
 * Binds editor_menu_main_item_text_view, inflated into a given parent that becomes root. inflate
 * inflates into parent and calls bind on it. bind checks four IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Views of editor_menu_main_item_text_view (a merge layout inflated into TextItemView); the eye and
 * lock icons (ic_eye, ic_lock) are read as icEye and icLock.
 */
public final class EditorMenuMainItemTextViewBinding {
    /**
     * The view bind was called with; after inflate this is the parent, not a view from the layout.
     */
    public final View root;
    public final ImageView icEye;
    public final ImageView icLock;
    public final TextView preview;
    public final TextView title;

    public EditorMenuMainItemTextViewBinding(View root, ImageView icEye, ImageView icLock, TextView preview, TextView title) {
        this.root = root;
        this.icEye = icEye;
        this.icLock = icLock;
        this.preview = preview;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }

    /**
     * parent is not checked for null here, yet must be non-null, since bind searches it with
     * findViewById.
     */
    public static EditorMenuMainItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.editor_menu_main_item_text_view, parent);
        return bind(parent);
    }

    public static EditorMenuMainItemTextViewBinding bind(View rootView) {
        // id is updated before each lookup, so a missing preview makes the message name preview
        // and title is never looked up.
        int id = R.id.ic_eye;
        ImageView icEye = rootView.findViewById(id);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView icLock = rootView.findViewById(id);
            if (icLock != null) {
                id = R.id.preview;
                TextView preview = rootView.findViewById(id);
                if (preview != null) {
                    id = R.id.title;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        // rootView is stored as root, so getRoot returns the parent after inflate.
                        return new EditorMenuMainItemTextViewBinding(rootView, icEye, icLock, preview, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
