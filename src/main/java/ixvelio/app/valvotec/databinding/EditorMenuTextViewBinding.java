/*
 * Holds the ten views of a text-layer editing menu, each found by ID under one root. inflate adds
 * the layout's children straight into the given parent and then binds that parent, so root is the
 * caller's own view rather than a new one. bind can also be called alone on a view whose subtree
 * already holds the views. Every view is required: bind looks them up in a fixed order and throws
 * on the first one that is absent, so a binding built by bind never holds a null field.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;

import ixvelio.app.valvotec.R;

/**
 * Views of editor_menu_text_view (a merge layout inflated into the menu view that owns it).
 */
public final class EditorMenuTextViewBinding {
    public final View root;
    public final TextView menuTitle;
    public final ImageView btnDone;
    public final EpoxyRecyclerView colorList;
    public final HorizontalScrollView scrollView;
    public final LayerActionItemView optionEditText;
    public final LayerActionItemView optionStyle;
    public final LayerActionItemView optionAlignment;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionDelete;

    /**
     * Public, so callers may build a binding from views they found some other way; it stores each
     * argument as given and checks none of them, unlike bind.
     */
    public EditorMenuTextViewBinding(View root, TextView menuTitle, ImageView btnDone, EpoxyRecyclerView colorList, HorizontalScrollView scrollView, LayerActionItemView optionEditText, LayerActionItemView optionStyle, LayerActionItemView optionAlignment, LayerActionItemView optionLock, LayerActionItemView optionDuplicate, LayerActionItemView optionDelete) {
        this.root = root;
        this.menuTitle = menuTitle;
        this.btnDone = btnDone;
        this.colorList = colorList;
        this.scrollView = scrollView;
        this.optionEditText = optionEditText;
        this.optionStyle = optionStyle;
        this.optionAlignment = optionAlignment;
        this.optionLock = optionLock;
        this.optionDuplicate = optionDuplicate;
        this.optionDelete = optionDelete;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's
     * children land in parent itself. A null parent is rejected up front because nothing would
     * receive the children.
     */
    public static EditorMenuTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_menu_text_view, parent);
        // Binds the parent rather than a new view, since the inflated children now live under it
        // and it becomes root.
        return bind(parent);
    }

    /**
     * Each lookup searches rootView and all its descendants; if an ID is used twice, findViewById
     * returns the first match it reaches.
     */
    public static EditorMenuTextViewBinding bind(View rootView) {
        TextView menuTitle = rootView.findViewById(R.id.menu_title);
        if (menuTitle == null) {
            throw missing(rootView, R.id.menu_title);
        }
        ImageView btnDone = rootView.findViewById(R.id.btn_done);
        if (btnDone == null) {
            throw missing(rootView, R.id.btn_done);
        }
        EpoxyRecyclerView colorList = rootView.findViewById(R.id.color_list);
        if (colorList == null) {
            throw missing(rootView, R.id.color_list);
        }
        HorizontalScrollView scrollView = rootView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            throw missing(rootView, R.id.scroll_view);
        }
        LayerActionItemView optionEditText = rootView.findViewById(R.id.option_edit_text);
        if (optionEditText == null) {
            throw missing(rootView, R.id.option_edit_text);
        }
        LayerActionItemView optionStyle = rootView.findViewById(R.id.option_style);
        if (optionStyle == null) {
            throw missing(rootView, R.id.option_style);
        }
        LayerActionItemView optionAlignment = rootView.findViewById(R.id.option_alignment);
        if (optionAlignment == null) {
            throw missing(rootView, R.id.option_alignment);
        }
        LayerActionItemView optionLock = rootView.findViewById(R.id.option_lock);
        if (optionLock == null) {
            throw missing(rootView, R.id.option_lock);
        }
        LayerActionItemView optionDuplicate = rootView.findViewById(R.id.option_duplicate);
        if (optionDuplicate == null) {
            throw missing(rootView, R.id.option_duplicate);
        }
        LayerActionItemView optionDelete = rootView.findViewById(R.id.option_delete);
        if (optionDelete == null) {
            throw missing(rootView, R.id.option_delete);
        }
        // Reached only when all ten lookups succeeded, with rootView kept as root.
        return new EditorMenuTextViewBinding(rootView, menuTitle, btnDone, colorList, scrollView, optionEditText, optionStyle, optionAlignment, optionLock, optionDuplicate, optionDelete);
    }

    /**
     * Returns rather than throws the exception; each caller throws it itself. getResourceName
     * gives the entry in package:type/entry form, so a missing btn_done is reported as a name
     * ending in id/btn_done.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
