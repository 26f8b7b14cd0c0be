package functions;

/** kotlin.jvm.functions.Function2. */
public interface PairHandler<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
