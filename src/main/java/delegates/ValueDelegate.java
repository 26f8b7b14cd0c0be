package delegates;

import reflection.Property;

/** kotlin.properties.ReadWriteProperty. */
public interface ValueDelegate<T, V> {
    V getValue(T thisRef, Property<?> property);

    void setValue(T thisRef, V value, Property<?> property);
}
