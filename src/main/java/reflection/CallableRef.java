package reflection;

/** kotlin.reflect.KCallable (kotlin.jvm.internal.CallableReference). */
public interface CallableRef<R> extends kotlin.reflect.KCallable<R> {
}
