/*
 * Binds the custom snack message: an outer FrameLayout and four views looked up by id beneath it,
 * namely an icon, a message text, a primary action button and a CardView. bind checks the four one
 * after another. The constructor is public, so a caller may also assemble a binding from views it
 * found itself.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import ixvelio.app.valvotec.R;

/**
 * Views of snack_message_view.
 */
public final class SnackMessageViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    public final CardView tsbRoot;

    public SnackMessageViewBinding(FrameLayout root, AppCompatImageView tsbIcon, TextView tsbMessage,
                                   AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.root = root;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static SnackMessageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnackMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.snack_message_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each successful lookup moves id on to the next one. When a lookup returns null, the nested
     * checks fall through to the throw with id still naming that view; a missing action button,
     * for example, reports the name of R.id.tsbPrimaryAction.
     */
    public static SnackMessageViewBinding bind(View rootView) {
        int id = R.id.tsbIcon;
        AppCompatImageView tsbIcon = rootView.findViewById(id);
        if (tsbIcon != null) {
            id = R.id.tsbMessage;
            TextView tsbMessage = rootView.findViewById(id);
            if (tsbMessage != null) {
                id = R.id.tsbPrimaryAction;
                AppCompatImageButton tsbPrimaryAction = rootView.findViewById(id);
                if (tsbPrimaryAction != null) {
                    id = R.id.tsbRoot;
                    CardView tsbRoot = rootView.findViewById(id);
                    if (tsbRoot != null) {
                        // root is the view passed to bind, cast to FrameLayout, while tsbRoot is
                        // the CardView found by id beneath it. The two are separate fields even
                        // though both carry "root" in their names.
                        return new SnackMessageViewBinding((FrameLayout) rootView, tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
