package com.google.android.gms.internal.ads;

import kotlin.reflect.KProperty;

import properties.ObservableProperty;
import properties.PropertyDelegate;

/**
 * kotlin.properties.ObservableProperty whose afterChange is c(property); subclasses override the c
 * taking the KProperty type their property array uses.
 */
public abstract class cm<V> extends ObservableProperty<V>
        implements PropertyDelegate<Object, V>, jg.a_2<Object, V> {
    public cm(V initialValue) {
        super(initialValue);
    }

    public void c(KProperty property) {
    }

    public void c(reflect.KProperty property) {
    }

    public void c(reflect.PropertyInfo property) {
    }

    @Override
    protected void afterChange(KProperty<?> property, V oldValue, V newValue) {
        c(property);
        if (property instanceof reflect.KProperty) {
            c((reflect.KProperty) property);
        }
        if (property instanceof reflect.PropertyInfo) {
            c((reflect.PropertyInfo) property);
        }
    }
}
