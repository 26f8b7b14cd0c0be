/*
 * Pairs a root view with the text view inside it. With no inflate or bind here, the caller must
 * pass views it already found, and nothing checks them for null.
 */
package ixvelio.app.valvotec.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Views of add_text_style_item_view, merged into a style tile.
 */
public final class AddTextStyleItemViewBinding {
    public final View root;
    public final TextView tvText;

    public AddTextStyleItemViewBinding(View root, TextView tvText) {
        this.root = root;
        this.tvText = tvText;
    }

    public View getRoot() {
        return root;
    }
}
