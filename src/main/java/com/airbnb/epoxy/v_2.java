package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

/**
 * An Epoxy model whose subclasses implement the short-named methods: c adds the model to a
 * controller, e and f bind, h builds the view, i is the default layout, j the span size, k the view
 * type, r unbinds. d adds with debug validation, l and m set the id, o marks a change, s checks
 * that the model did not change since it was added; h, the field, overrides the span size.
 */
public abstract class v_2<T> extends EpoxyModel<T> {
    public EpoxyModel.SpanSizeOverrideCallback h;

    @Override
    public void addTo(EpoxyController controller) {
        if (controller instanceof q_2) {
            c((q_2) controller);
        } else {
            c(controller);
        }
    }

    @Override
    public void bind(T view) {
        f(view);
    }

    @Override
    public void bind(T view, EpoxyModel<?> previouslyBoundModel) {
        if (previouslyBoundModel instanceof v_2) {
            e((v_2<?>) previouslyBoundModel, view);
        } else {
            e(previouslyBoundModel, view);
        }
    }

    @Override
    public void unbind(T view) {
        r(view);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return h(parent);
    }

    @Override
    protected int getDefaultLayout() {
        return i();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return h != null ? h.getSpanSize(totalSpanCount, position, itemCount) : j(totalSpanCount);
    }

    @Override
    protected int getViewType() {
        return k();
    }

    public void c(q_2 controller) {
        c((EpoxyController) controller);
    }

    public void c(EpoxyController controller) {
        super.addTo(controller);
    }

    public final void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    public void e(v_2<?> previouslyBoundModel, T view) {
        e((EpoxyModel<?>) previouslyBoundModel, view);
    }

    public void e(EpoxyModel<?> previouslyBoundModel, T view) {
        super.bind(view, previouslyBoundModel);
    }

    public void f(T view) {
        super.bind(view);
    }

    public View h(ViewGroup parent) {
        return super.buildView(parent);
    }

    public abstract int i();

    public int j(int totalSpanCount) {
        return totalSpanCount;
    }

    public int k() {
        return super.getViewType();
    }

    public EpoxyModel<T> l(long id) {
        return id(id);
    }

    public final EpoxyModel<T> m(CharSequence id) {
        return id(id);
    }

    public final void o() {
        onMutation();
    }

    public void r(T view) {
        super.unbind(view);
    }

    public final void s(int position, String descriptionOfChange) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
    }
}
