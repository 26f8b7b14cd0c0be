/*
 * Binds editor_menu_main_view, inflated straight into a caller-supplied parent that becomes root.
 * inflate rejects a null parent, inflates into it and calls bind on that parent. bind looks up
 * five IDs one after another and throws at the first missing one, through missing.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;

import ixvelio.app.valvotec.R;

/**
 * Views of editor_menu_main_view (a merge layout inflated into the menu view that owns it).
 */
public final class EditorMenuMainViewBinding {
    /**
     * The view bind was called on; after inflate this is the parent passed in.
     */
    public final View root;
    public final HorizontalScrollView actionScrollView;
    public final LayerActionItemView actionAddImage;
    public final LayerActionItemView actionAddText;
    public final LayerActionItemView actionResize;
    public final EditorMainMenuEpoxyRecyclerView layerList;

    /**
     * Stores the views without checks; bind makes sure each one is non-null first.
     */
    public EditorMenuMainViewBinding(View root, HorizontalScrollView actionScrollView, LayerActionItemView actionAddImage, LayerActionItemView actionAddText, LayerActionItemView actionResize, EditorMainMenuEpoxyRecyclerView layerList) {
        this.root = root;
        this.actionScrollView = actionScrollView;
        this.actionAddImage = actionAddImage;
        this.actionAddText = actionAddText;
        this.actionResize = actionResize;
        this.layerList = layerList;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Fails fast with NullPointerException("parent") before inflating. The two-argument inflate
     * attaches to a non-null root, so the new views end up under parent for bind to find.
     */
    public static EditorMenuMainViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_menu_main_view, parent);
        // Binding the parent searches it and all of its descendants, taking the first match;
        // another child of parent that reuses one of these IDs could be bound instead.
        return bind(parent);
    }

    public static EditorMenuMainViewBinding bind(View rootView) {
        // Each lookup is checked at once, so this order decides which missing ID is reported
        // first.
        HorizontalScrollView actionScrollView = rootView.findViewById(R.id.action_scroll_view);
        if (actionScrollView == null) {
            throw missing(rootView, R.id.action_scroll_view);
        }
        LayerActionItemView actionAddImage = rootView.findViewById(R.id.action_add_image);
        if (actionAddImage == null) {
            throw missing(rootView, R.id.action_add_image);
        }
        LayerActionItemView actionAddText = rootView.findViewById(R.id.action_add_text);
        if (actionAddText == null) {
            throw missing(rootView, R.id.action_add_text);
        }
        LayerActionItemView actionResize = rootView.findViewById(R.id.action_resize);
        if (actionResize == null) {
            throw missing(rootView, R.id.action_resize);
        }
        // The typed lookup casts to EditorMainMenuEpoxyRecyclerView; a view of another class with
        // this ID throws ClassCastException.
        EditorMainMenuEpoxyRecyclerView layerList = rootView.findViewById(R.id.layer_list);
        if (layerList == null) {
            throw missing(rootView, R.id.layer_list);
        }
        return new EditorMenuMainViewBinding(rootView, actionScrollView, actionAddImage, actionAddText, actionResize, layerList);
    }

    /**
     * Returns rather than throws, so each caller writes throw missing(...). The message is the
     * prefix plus the full resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
