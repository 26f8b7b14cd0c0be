package com.airbnb.epoxy;

/**
 * An Epoxy controller that lets its models add themselves.
 */
public abstract class q_2 extends EpoxyController {

    @Override
    public void addInternal(EpoxyModel<?> model) {
        super.addInternal(model);
    }
}
