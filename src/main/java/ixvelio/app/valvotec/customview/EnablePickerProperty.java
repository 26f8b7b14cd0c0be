package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.cm;

import kotlin.reflect.KProperty;

/**
 * Delegate for the picker switch. It rebuilds models when it changes so the picker item is added
 * or removed.
 */
public final class EnablePickerProperty extends cm {
    public final ColorEpoxyController controller;

    @Override
    public final void c(KProperty property) {
        this.controller.requestModelBuild();
    }

    public EnablePickerProperty(Boolean bool, ColorEpoxyController colorEpoxyController) {
        super(bool);
        this.controller = colorEpoxyController;
    }
}
