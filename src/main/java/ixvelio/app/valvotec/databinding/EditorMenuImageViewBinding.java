/*
 * Binds editor_menu_image_view, inflated straight into a caller-supplied parent that then serves
 * as root. inflate rejects a null parent, inflates into it and calls bind on the parent. bind
 * checks eleven IDs in sequence and throws, through missing, at the first one it cannot find.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.valvotec.customview.LayerActionItemView;

import ixvelio.app.valvotec.R;

/**
 * Views of editor_menu_image_view (a merge layout inflated into the menu view that owns it).
 */
public final class EditorMenuImageViewBinding {
    /**
     * The view bind was called on; after inflate this is the parent, not a view created from the
     * layout.
     */
    public final View root;
    public final TextView menuTitle;
    public final ImageView btnDone;
    public final NestedScrollView scrollView;
    public final LayerActionItemView optionReplace;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView transformToggle;
    public final LinearLayout transformContainer;
    public final LayerActionItemView transformFlipHorizontal;
    public final LayerActionItemView transformFlipVertical;
    public final LayerActionItemView transform90;

    /**
     * Stores the views unchecked; bind makes sure each one is non-null before calling this.
     */
    public EditorMenuImageViewBinding(View root, TextView menuTitle, ImageView btnDone, NestedScrollView scrollView, LayerActionItemView optionReplace, LayerActionItemView optionDuplicate, LayerActionItemView optionDelete, LayerActionItemView transformToggle, LinearLayout transformContainer, LayerActionItemView transformFlipHorizontal, LayerActionItemView transformFlipVertical, LayerActionItemView transform90) {
        this.root = root;
        this.menuTitle = menuTitle;
        this.btnDone = btnDone;
        this.scrollView = scrollView;
        this.optionReplace = optionReplace;
        this.optionDuplicate = optionDuplicate;
        this.optionDelete = optionDelete;
        this.transformToggle = transformToggle;
        this.transformContainer = transformContainer;
        this.transformFlipHorizontal = transformFlipHorizontal;
        this.transformFlipVertical = transformFlipVertical;
        this.transform90 = transform90;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException("parent") before inflating. With a non-null root the
     * two-argument inflate attaches the new views to it, so bind can find them under parent.
     */
    public static EditorMenuImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_menu_image_view, parent);
        // Because parent and all of its descendants are searched and the first match wins, another
        // child of parent that reuses one of these IDs could be picked up instead.
        return bind(parent);
    }

    public static EditorMenuImageViewBinding bind(View rootView) {
        // Checks run in this order, so the first absent ID in the sequence is the one reported.
        TextView menuTitle = rootView.findViewById(R.id.menu_title);
        if (menuTitle == null) {
            throw missing(rootView, R.id.menu_title);
        }
        ImageView btnDone = rootView.findViewById(R.id.btn_done);
        if (btnDone == null) {
            throw missing(rootView, R.id.btn_done);
        }
        NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            throw missing(rootView, R.id.scroll_view);
        }
        // The typed lookup casts to LayerActionItemView; a view of another class with this ID
        // throws ClassCastException.
        LayerActionItemView optionReplace = rootView.findViewById(R.id.option_replace);
        if (optionReplace == null) {
            throw missing(rootView, R.id.option_replace);
        }
        LayerActionItemView optionDuplicate = rootView.findViewById(R.id.option_duplicate);
        if (optionDuplicate == null) {
            throw missing(rootView, R.id.option_duplicate);
        }
        LayerActionItemView optionDelete = rootView.findViewById(R.id.option_delete);
        if (optionDelete == null) {
            throw missing(rootView, R.id.option_delete);
        }
        LayerActionItemView transformToggle = rootView.findViewById(R.id.transform_toggle);
        if (transformToggle == null) {
            throw missing(rootView, R.id.transform_toggle);
        }
        LinearLayout transformContainer = rootView.findViewById(R.id.transform_container);
        if (transformContainer == null) {
            throw missing(rootView, R.id.transform_container);
        }
        LayerActionItemView transformFlipHorizontal = rootView.findViewById(R.id.transform_flip_horizontal);
        if (transformFlipHorizontal == null) {
            throw missing(rootView, R.id.transform_flip_horizontal);
        }
        LayerActionItemView transformFlipVertical = rootView.findViewById(R.id.transform_flip_vertical);
        if (transformFlipVertical == null) {
            throw missing(rootView, R.id.transform_flip_vertical);
        }
        LayerActionItemView transform90 = rootView.findViewById(R.id.transform_90);
        if (transform90 == null) {
            throw missing(rootView, R.id.transform_90);
        }
        // rootView is stored as root, so getRoot returns the parent after inflate.
        return new EditorMenuImageViewBinding(rootView, menuTitle, btnDone, scrollView, optionReplace, optionDuplicate, optionDelete, transformToggle, transformContainer, transformFlipHorizontal, transformFlipVertical, transform90);
    }

    /**
     * Returns the exception so callers can throw it; the message is the prefix plus the full
     * resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
