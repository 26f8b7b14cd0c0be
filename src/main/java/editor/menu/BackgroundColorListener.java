/*
 * Forwards colors chosen for the editor background to a string callback, either straight from a
 * color list or through a color picker dialog shown on request. Hex values from the dialog get a
 * leading "#" before they are forwarded, while values from onColorPicked pass through unchanged.
 */
package editor.menu;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerDialog;

import app.base.AppActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;

import kotlin.Unit;

public final class BackgroundColorListener implements ColorEpoxyController.Callbacks {
    public final EditorMenuBackgroundView view;
    /**
     * Declared as a plain Function1, but the constructor accepts only a ReplaceClickCallback,
     * which turns the color into an ImageSource for the background view.
     */
    public final Function1<String, Unit> callback;

    public BackgroundColorListener(ReplaceClickCallback callback, EditorMenuBackgroundView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onPickerRequested() {
        Context context = this.view.getContext();
        // The dialog needs a fragment manager, so no dialog is shown when the view's context is
        // not an AppActivity.
        AppActivity activity = context instanceof AppActivity ? (AppActivity) context : null;
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
            ColorPickerDialog.Companion.show(fragmentManager, activity, new Function1() {
                @Override
                public Object invoke(Object value) {
                    return this.invoke((String)value);
                }

                public final Object invoke(final String colorHex) {
                    Intrinsics.checkNotNullParameter(colorHex, "colorHex");
                    // Example: the picker value "FF0000" is forwarded as "#FF0000".
                    final String hexWithHash = "#".concat(colorHex);
                    callback.invoke(hexWithHash);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public final void onColorPicked(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // Forwarded as given, with no "#" added as on the dialog path.
        this.callback.invoke(color);
    }
}
