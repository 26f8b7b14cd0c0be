/*
 * Delegate for the controller's ratio list. It starts with an empty list, and every assignment
 * asks the controller to rebuild its models, even when the new list equals the old one.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

@SuppressWarnings("ALL")
public final class RatiosObservable extends ObservableProperty {
    public final RatioEpoxyController controller;

    public RatiosObservable(final RatioEpoxyController controller) {
        super(CollectionsKt.emptyList());
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
