/*
 * Binds editor_menu_background_view, whose views are inflated straight into a caller-supplied
 * parent, so the parent itself becomes root. inflate rejects a null parent, inflates into it and
 * calls bind on that parent. bind looks up thirteen IDs one after another and throws at the first
 * missing one, with the exception built by missing.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;

import ixvelio.app.valvotec.R;

/**
 * Views of editor_menu_background_view (a merge layout inflated into the menu view that owns it).
 */
public final class EditorMenuBackgroundViewBinding {
    /**
     * Whatever view bind received; after inflate this is the parent passed in, not a view from the
     * layout.
     */
    public final View root;
    public final TextView menuTitle;
    public final ImageView btnDone;
    public final NestedScrollView scrollView;
    public final View defaultScrollTarget;
    public final EpoxyRecyclerView colorList;
    public final LayerActionItemView btnReplace;
    public final LayerActionItemView transformToggle;
    public final LayerActionItemView btnDelete;
    public final View transformScrollTarget;
    public final LinearLayout transformContainer;
    public final LayerActionItemView transformFlipHorizontal;
    public final LayerActionItemView transformFlipVertical;
    public final LayerActionItemView transform90;

    /**
     * Stores the views without checks; bind is the path that makes sure each one is non-null.
     */
    public EditorMenuBackgroundViewBinding(View root, TextView menuTitle, ImageView btnDone, NestedScrollView scrollView, View defaultScrollTarget, EpoxyRecyclerView colorList, LayerActionItemView btnReplace, LayerActionItemView transformToggle, LayerActionItemView btnDelete, View transformScrollTarget, LinearLayout transformContainer, LayerActionItemView transformFlipHorizontal, LayerActionItemView transformFlipVertical, LayerActionItemView transform90) {
        this.root = root;
        this.menuTitle = menuTitle;
        this.btnDone = btnDone;
        this.scrollView = scrollView;
        this.defaultScrollTarget = defaultScrollTarget;
        this.colorList = colorList;
        this.btnReplace = btnReplace;
        this.transformToggle = transformToggle;
        this.btnDelete = btnDelete;
        this.transformScrollTarget = transformScrollTarget;
        this.transformContainer = transformContainer;
        this.transformFlipHorizontal = transformFlipHorizontal;
        this.transformFlipVertical = transformFlipVertical;
        this.transform90 = transform90;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The null check fails fast with the message "parent" before the inflater is reached. The
     * two-argument inflate attaches to a non-null root, which is why bind can then search parent.
     */
    public static EditorMenuBackgroundViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_menu_background_view, parent);
        // findViewById searches parent and all of its descendants and returns the first match, so
        // a view with one of these IDs elsewhere under parent could be bound in place of the one
        // just inflated.
        return bind(parent);
    }

    public static EditorMenuBackgroundViewBinding bind(View rootView) {
        // Each lookup is checked right away, so this order decides which missing ID is reported
        // when several are absent.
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
        View defaultScrollTarget = rootView.findViewById(R.id.default_scroll_target);
        if (defaultScrollTarget == null) {
            throw missing(rootView, R.id.default_scroll_target);
        }
        // The typed lookup casts to EpoxyRecyclerView; a view of another class with this ID throws
        // ClassCastException instead.
        EpoxyRecyclerView colorList = rootView.findViewById(R.id.color_list);
        if (colorList == null) {
            throw missing(rootView, R.id.color_list);
        }
        LayerActionItemView btnReplace = rootView.findViewById(R.id.btn_replace);
        if (btnReplace == null) {
            throw missing(rootView, R.id.btn_replace);
        }
        LayerActionItemView transformToggle = rootView.findViewById(R.id.transform_toggle);
        if (transformToggle == null) {
            throw missing(rootView, R.id.transform_toggle);
        }
        LayerActionItemView btnDelete = rootView.findViewById(R.id.btn_delete);
        if (btnDelete == null) {
            throw missing(rootView, R.id.btn_delete);
        }
        // Kept as a plain View, so any view class with this ID is accepted.
        View transformScrollTarget = rootView.findViewById(R.id.transform_scroll_target);
        if (transformScrollTarget == null) {
            throw missing(rootView, R.id.transform_scroll_target);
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
        // rootView becomes root, so getRoot returns the view bind was called on.
        return new EditorMenuBackgroundViewBinding(rootView, menuTitle, btnDone, scrollView, defaultScrollTarget, colorList, btnReplace, transformToggle, btnDelete, transformScrollTarget, transformContainer, transformFlipHorizontal, transformFlipVertical, transform90);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw missing(...) and
     * every failing branch visibly ends. The message is the fixed prefix followed by the full
     * resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
