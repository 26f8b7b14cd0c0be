/*
 * Observable delegate behind HomeEpoxyController.items. It starts as an empty list, so buildModels
 * can run before setItems, and every assignment calls requestModelBuild on the owning controller.
 */
package ixvelio.app.valvotec.screen.home.view;

import kotlin.properties.ObservableProperty;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsProperty extends ObservableProperty {
    public final HomeEpoxyController controller;

    public ItemsProperty(HomeEpoxyController controller) {
        super(EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
