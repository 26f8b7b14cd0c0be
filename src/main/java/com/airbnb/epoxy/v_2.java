package com.airbnb.epoxy;

/**
 * An Epoxy model whose o marks a change, for controllers that set the model's fields themselves.
 */
public abstract class v_2<T> extends EpoxyModel<T> {

    public final void o() {
        onMutation();
    }
}
