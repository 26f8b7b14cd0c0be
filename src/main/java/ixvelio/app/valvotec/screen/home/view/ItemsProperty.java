package ixvelio.app.valvotec.screen.home.view;

import com.google.android.gms.internal.ads.cm;

import collections.EmptyList;

import reflect.PropertyInfo;

import runtime.Checks;

/**
 * Backing delegate for items. It starts as an empty list and requests a model rebuild on every
 * assignment.
 */
public final class ItemsProperty extends cm {
    public final HomeEpoxyController controller;

    public ItemsProperty(HomeEpoxyController controller) {
        super(EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    public final void c(PropertyInfo property) {
        Checks.checkParameterNotNull(property, "property");
        this.controller.requestModelBuild();
    }
}
