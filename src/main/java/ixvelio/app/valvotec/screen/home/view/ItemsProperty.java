package ixvelio.app.valvotec.screen.home.view;

import com.google.android.gms.internal.ads.cm;

import kotlin.collections.EmptyList;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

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
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
