package properties;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** kotlin.properties.ReadWriteProperty. */
public interface PropertyDelegate<T, V> extends ReadWriteProperty<T, V> {
    /** setValue with the value before the property, the order the code passes them in. */
    default void setValue(T thisRef, V value, KProperty<?> property) {
        setValue(thisRef, property, value);
    }
}
