package core;

/** kotlin.Lazy. */
public interface SyncLazy<T> extends kotlin.Lazy<T> {
}
