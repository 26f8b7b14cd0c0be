package core;

/** kotlin.Lazy. */
public interface LazyHolder<T> extends kotlin.Lazy<T> {
}
