package kotlinfunctions;

/** kotlin.jvm.functions.Function2 (invoke also called as l). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default R l(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
