package functions;

/** kotlin.jvm.functions.Function0. */
public interface Callback<R> extends kotlin.jvm.functions.Function0<R> {
}
