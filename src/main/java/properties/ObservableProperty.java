package properties;

import kotlin.reflect.KProperty;

/** kotlin.properties.ObservableProperty. */
public abstract class ObservableProperty<V> extends kotlin.properties.ObservableProperty<V> {
    public ObservableProperty(V initialValue) {
        super(initialValue);
    }

    /** setValue with the value before the property, the order the code passes them in. */
    public void setValue(Object thisRef, V value, KProperty<?> property) {
        setValue(thisRef, property, value);
    }
}
