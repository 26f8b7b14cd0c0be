package com.airbnb.epoxy;

/**
 * An Epoxy model whose notifyMutation marks a change, for controllers that set the model's fields themselves.
 */
public abstract class MutableEpoxyModel<T> extends EpoxyModel<T> {

    /**
     * Final, so every call goes through onMutation and a subclass cannot override this entry
     * point.
     */
    public final void notifyMutation() {
        onMutation();
    }
}
