package com.airbnb.epoxy;

import android.view.View;

/**
 * A model click listener whose d gets the clicked model, its bound view, the clicked view and the
 * position.
 */
public interface u0_2 extends OnModelClickListener<EpoxyModel<?>, Object> {

    void d(v_2 model, Object boundObject, View view, int position);

    @Override
    default void onClick(EpoxyModel<?> model, Object boundObject, View view, int position) {
        d((v_2) model, boundObject, view, position);
    }
}
