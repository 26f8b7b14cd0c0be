/*
 * Observable delegate for the controller's swatch icon size in dp: it starts from the given Float
 * and asks the controller to rebuild after every assignment, so every model gets the new size.
 */
package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class IconSizeProperty extends ObservableProperty {
    public final ColorEpoxyController controller;

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        this.controller.requestModelBuild();
    }

    public IconSizeProperty(Float initialValue, ColorEpoxyController colorEpoxyController) {
        super(initialValue);
        this.controller = colorEpoxyController;
    }
}
