/*
 * Property delegate for ResizeController's item list. It starts as an empty list and asks the
 * controller to rebuild its models after every assignment, even one that stores an equal list.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import kotlin.properties.ObservableProperty;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ItemsObserver extends ObservableProperty {
    public final ResizeController controller;

    public ItemsObserver(ResizeController resizeController) {
        super(EmptyList.INSTANCE);
        this.controller = resizeController;
    }

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.controller.requestModelBuild();
    }
}
