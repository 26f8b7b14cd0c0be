package jg;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** kotlin.properties.ReadWriteProperty: b getValue, a setValue (value before the property). */
public interface a_2<T, V> extends ReadWriteProperty<T, V> {
    default V b(T thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }

    default void a(T thisRef, V value, KProperty<?> property) {
        setValue(thisRef, property, value);
    }
}
