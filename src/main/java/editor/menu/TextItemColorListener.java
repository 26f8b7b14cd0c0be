/*
 * Sends colors chosen for a text menu entry to the text view's color callback together with the
 * entry's current item, either directly from a color list or through a color picker dialog. Dialog
 * results are hex values that get a "#" prefix, while list picks are forwarded unchanged. If a
 * color callback exists but the item was never assigned, both paths throw
 * UninitializedPropertyAccessException. With no color callback, the color is dropped.
 */
package editor.menu;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerDialog;

import app.base.AppActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextItemColorListener implements ColorEpoxyController.Callbacks {
    public final EditorMenuTextView view;

    public TextItemColorListener(EditorMenuTextView view) {
        this.view = view;
    }

    @Override
    public final void onPickerRequested() {
        EditorMenuTextView textView = this.view;
        Context context = textView.getContext();
        // The dialog needs a fragment manager from an AppActivity; for any other context no dialog
        // is shown.
        AppActivity activity = context instanceof AppActivity ? (AppActivity) context : null;
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
            ColorPickerDialog.Companion.show(fragmentManager, activity, new Function1() {
                @Override
                public Object invoke(Object value) {
                    return this.invoke((String)value);
                }

                // Runs when the user confirms in the dialog, so the color callback and the item
                // are read then, not when the dialog opened.
                public final Object invoke(final String colorHex) {
                    Intrinsics.checkNotNullParameter(colorHex, "colorHex");
                    Function2<EditorMenuTextItem, String, ?> colorCallback = textView.getColorCallback();
                    if (colorCallback != null) {
                        EditorMenuTextItem item = textView.item;
                        if (item == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }

                        // Example: "00FF00" from the dialog reaches the callback as "#00FF00".
                        colorCallback.invoke(item, "#".concat(colorHex));
                    }

                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public final void onColorPicked(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        EditorMenuTextView textView = this.view;
        Function2<EditorMenuTextItem, String, ?> colorCallback = textView.getColorCallback();
        if (colorCallback != null) {
            EditorMenuTextItem item = textView.item;
            if (item != null) {
                // List picks reach the callback without any added prefix.
                colorCallback.invoke(item, color);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

    }
}
