/*
 * Gives the add text dialog typed access to its views. bind looks up a fixed list of ids into an
 * array, and the private constructor reads that array back by position. Only the three-argument
 * inflate exists, so a caller with no parent passes null and false.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.R;

/**
 * Views of dialog_fragment_add_text.
 */
public final class DialogFragmentAddTextBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final EditText edtText;
    public final ImageView btnClose;
    public final LinearLayout llBottomKeyboard;
    public final LinearLayout llBottomList;
    public final ImageView gravityStart;
    public final ImageView gravityCenter;
    public final ImageView gravityEnd;
    public final Slider sliderTextSize;
    public final EpoxyRecyclerView rcvStylesShort;
    public final EpoxyRecyclerView rcvStyles;

    /**
     * Each index is cast to its field's type, so views[i] must come from ids[i]. Reordering ids
     * alone gives wrong views or a ClassCastException, and the three gravity ImageView entries
     * would silently swap.
     */
    private DialogFragmentAddTextBinding(LinearLayout root, View[] views) {
        this.root = root;
        this.tvCancel = (TextView) views[0];
        this.tvDone = (TextView) views[1];
        this.edtText = (EditText) views[2];
        this.btnClose = (ImageView) views[3];
        this.llBottomKeyboard = (LinearLayout) views[4];
        this.llBottomList = (LinearLayout) views[5];
        this.gravityStart = (ImageView) views[6];
        this.gravityCenter = (ImageView) views[7];
        this.gravityEnd = (ImageView) views[8];
        this.sliderTextSize = (Slider) views[9];
        this.rcvStylesShort = (EpoxyRecyclerView) views[10];
        this.rcvStyles = (EpoxyRecyclerView) views[11];
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogFragmentAddTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false. Otherwise addView throws.
        View view = inflater.inflate(R.layout.dialog_fragment_add_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogFragmentAddTextBinding bind(View rootView) {
        // Positions follow this order: tv_cancel is 0 and rcv_styles is 11. A new view needs an id
        // here and a matching index read in the constructor.
        int[] ids = {
                R.id.tv_cancel, R.id.tv_done, R.id.edt_text, R.id.btn_close, R.id.ll_bottom_keyboard,
                R.id.ll_bottom_list, R.id.gravity_start, R.id.gravity_center, R.id.gravity_end,
                R.id.slider_text_size, R.id.rcv_styles_short, R.id.rcv_styles
        };
        View[] views = new View[ids.length];
        // The first missing id ends the loop with an exception naming it, so ids after it are not
        // checked.
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[index])));
            }
        }
        // Reached only when all twelve lookups succeed. The cast requires the root to be a
        // LinearLayout.
        return new DialogFragmentAddTextBinding((LinearLayout) rootView, views);
    }
}
