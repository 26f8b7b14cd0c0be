package editor.menu;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerDialog;

import f.d_2;

import gg.l_2;

import hg.j_2;

import ixvelio.app.valvotec.customview.ColorEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;

import vf.n;

/**
 * Forwards color choices from the swatch list or the full picker to a single callback.
 */
public final class BackgroundColorListener implements ColorEpoxyController.Callbacks {
    public final EditorMenuBackgroundView view;
    public final l_2<String, n> callback;

    public BackgroundColorListener(ReplaceClickCallback callback, EditorMenuBackgroundView view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onPickerRequested() {
        Context context = this.view.getContext();
        Object candidate;
        // The picker needs the hosting activity's fragment manager; if the view's context is not
        // that activity type, the request is silently ignored.
        if (!(context instanceof d_2)) {
            candidate = null;
        } else {
            candidate = (d_2)context;
        }

        d_2 activity = (d_2)candidate;
        if (activity != null) {
            int marker = ColorPickerDialog.COMPANION_MARKER;
            FragmentManager fragmentManager = activity.x();
            j_2.e(fragmentManager, "activity.supportFragmentManager");
            ColorPickerDialog.Companion.show(fragmentManager, activity, (l_2)(new l_2() {
                @Override
                public Object invoke(Object value) {
                    return this.invoke((String)value);
                }

                public final Object invoke(final String colorHex) {
                    j_2.f(colorHex, "colorHex");
                    // The picker returns hex without a leading hash, so one is prepended to match
                    // the swatch format, e.g. "FF0000" becomes "#FF0000".
                    final String hexWithHash = "#".concat(colorHex);
                    callback.invoke(hexWithHash);
                    return n.a;
                }
            }));
        }
    }

    @Override
    public final void onColorPicked(String color) {
        j_2.f(color, "color");
        // Swatch colors are passed through unchanged, already in the expected form.
        this.callback.invoke(color);
    }
}
