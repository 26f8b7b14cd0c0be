package com.airbnb.epoxy;

/**
 * A generated model whose bind hooks are a (before bind) and b (after bind).
 */
public interface h0_2<T> extends GeneratedModel<T> {

    void a(T view, int position);

    void b(int position, T view);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T view, int position) {
        a(view, position);
    }

    @Override
    default void handlePostBind(T view, int position) {
        b(position, view);
    }
}
