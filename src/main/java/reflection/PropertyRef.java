package reflection;

/** kotlin.reflect.KProperty (kotlin.jvm.internal.PropertyReference). */
public interface PropertyRef<V> extends CallableRef<V>, kotlin.reflect.KProperty<V> {
}
