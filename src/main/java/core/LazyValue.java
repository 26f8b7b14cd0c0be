package core;

/** kotlin.Lazy. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
