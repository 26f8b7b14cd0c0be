package com.airbnb.epoxy;

import android.view.View;

/**
 * A view click listener that reports the click with the model and view it was bound to.
 */
public final class a1_2<V> implements View.OnClickListener {
    public final WrappedEpoxyModelClickListener<?, V> a;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a1_2(OnModelClickListener<?, V> listener) {
        this.a = new WrappedEpoxyModelClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        a.onClick(view);
    }
}
