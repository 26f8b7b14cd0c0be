package jvm;

/** kotlin.reflect.KClass. */
public interface ClassReference<T> extends kotlin.reflect.KClass<T> {
}
