package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.cm;

import kotlin.reflect.KProperty;

/**
 * Delegate for the icon size in dp. It rebuilds models when it changes.
 */
public final class IconSizeProperty extends cm {
    public final ColorEpoxyController controller;

    @Override
    public final void c(KProperty property) {
        this.controller.requestModelBuild();
    }

    public IconSizeProperty(Float initialValue, ColorEpoxyController colorEpoxyController) {
        super(initialValue);
        this.controller = colorEpoxyController;
    }
}
