package com.google.android.gms.internal.ads;

import kotlin.reflect.KProperty;

import kotlin.properties.ObservableProperty;

/**
 * kotlin.properties.ObservableProperty whose afterChange is c(property).
 */
public abstract class cm<V> extends ObservableProperty<V>
        implements jg.a_2<Object, V> {
    public cm(V initialValue) {
        super(initialValue);
    }

    public void c(KProperty property) {
    }

    @Override
    protected void afterChange(KProperty<?> property, V oldValue, V newValue) {
        c(property);
    }
}
