package reflection;

/** kotlin.reflect.KProperty. */
public interface Property<V> extends kotlin.reflect.KProperty<V> {
}
