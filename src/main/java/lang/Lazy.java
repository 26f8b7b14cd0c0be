package lang;

/** kotlin.Lazy. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
