package coroutine;

/** kotlin.coroutines.Continuation. */
public interface Resumable<T> extends kotlin.coroutines.Continuation<T> {
}
