package gg;

/** kotlin.jvm.functions.Function0. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
