package kotlinsupport;

/** kotlin.reflect.KClass. */
public interface TypeReference<T> extends kotlin.reflect.KClass<T> {
}
