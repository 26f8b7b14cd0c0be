package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.cm;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

/**
 * Delegate for colors. It starts as an empty list and rebuilds models when it changes.
 */
public final class ColorsProperty extends cm {
    public final ColorEpoxyController controller;

    @Override
    public final void c(KProperty property) {
        this.controller.requestModelBuild();
    }

    public ColorsProperty(ColorEpoxyController colorEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = colorEpoxyController;
    }
}
