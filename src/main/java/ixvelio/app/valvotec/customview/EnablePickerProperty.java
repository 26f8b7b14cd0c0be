/*
 * Observable delegate for the controller's picker flag: it starts from the given Boolean and asks
 * the controller to rebuild after every assignment, adding or dropping the picker item.
 */
package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class EnablePickerProperty extends ObservableProperty {
    public final ColorEpoxyController controller;

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        this.controller.requestModelBuild();
    }

    public EnablePickerProperty(Boolean initialValue, ColorEpoxyController colorEpoxyController) {
        super(initialValue);
        this.controller = colorEpoxyController;
    }
}
