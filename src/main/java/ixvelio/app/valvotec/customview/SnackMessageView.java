/*
 * Builds a snackbar-style message row for LayerEditorActivity. The constructor inflates the layout
 * as a separate child, checks four child views, and keeps them in a binding; it throws naming the
 * first missing one. Each setter then writes straight to one bound view: the card background, the
 * icon, the message text, or the close button's click action.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;


import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.databinding.SnackMessageViewBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class SnackMessageView extends LinearLayout {
    public final SnackMessageViewBinding binding;

    public SnackMessageView(LayerEditorActivity layerEditorActivity) {
        super(layerEditorActivity);
        // With attachToRoot set to false, inflate returns the layout's own root, which is then
        // added by hand. The lookups search that root, and the binding casts it to FrameLayout, so
        // the layout root must be a FrameLayout.
        View view = LayoutInflater.from(layerEditorActivity).inflate(R.layout.snack_message_view, this, false);
        addView(view);
        // missingId records the id under check so the exception names the missing view.
        int missingId = R.id.tsbIcon;
        AppCompatImageView tsbIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tsbIcon);
        // The checks run in the order tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot, and stop at
        // the first null.
        if (tsbIcon != null) {
            missingId = R.id.tsbMessage;
            TextView tsbMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tsbMessage);
            if (tsbMessage != null) {
                missingId = R.id.tsbPrimaryAction;
                AppCompatImageButton tsbPrimaryAction = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.tsbPrimaryAction);
                if (tsbPrimaryAction != null) {
                    missingId = R.id.tsbRoot;
                    CardView tsbRoot = (CardView) ViewBindings.findChildViewById(view, R.id.tsbRoot);
                    if (tsbRoot != null) {
                        this.binding = new SnackMessageViewBinding((FrameLayout) view, tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot);
                        return;
                    }
                }
            }
        }
        // The view's resources are used to turn the missing id back into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * colorRes is a color resource id, not a color value.
     */
    public final void setColor(int colorRes) {
        // The background goes on the inner card, not on this LinearLayout.
        CardView cardView = this.binding.tsbRoot;
        Context context = getContext();
        // ContextCompat turns the resource id into an ARGB value; an unknown id throws
        // Resources.NotFoundException.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public final void setIcon(int iconRes) {
        // iconRes is a drawable resource id.
        this.binding.tsbIcon.setImageResource(iconRes);
    }

    public final void setMessage(CharSequence message) {
        // A null message is rejected before the text changes.
        Intrinsics.checkNotNullParameter(message, "message");
        this.binding.tsbMessage.setText(message);
    }

    public final void setOnClosePressedListener(Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        // onClose is wrapped as the close button's click listener, replacing any listener set
        // earlier.
        this.binding.tsbPrimaryAction.setOnClickListener(new SnackPermissionPickerPlanCutoutClickListener(onClose, 0));
    }
}
