package ng;

/** kotlin.reflect.KProperty. */
public interface f_2<V> extends kotlin.reflect.KProperty<V> {
}
