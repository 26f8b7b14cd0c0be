package vf;

/** kotlin.Lazy. */
public interface k_2<T> extends kotlin.Lazy<T> {
}
