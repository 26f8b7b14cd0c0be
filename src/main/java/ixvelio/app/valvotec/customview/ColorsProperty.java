/*
 * Observable delegate for the controller's color list: it starts as Kotlin's empty list and asks
 * the controller for a new model build after every assignment.
 */
package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

public final class ColorsProperty extends ObservableProperty {
    public final ColorEpoxyController controller;

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        this.controller.requestModelBuild();
    }

    public ColorsProperty(ColorEpoxyController colorEpoxyController) {
        super(EmptyList.INSTANCE);
        this.controller = colorEpoxyController;
    }
}
