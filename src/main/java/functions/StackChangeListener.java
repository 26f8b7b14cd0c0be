package functions;

/** kotlin.jvm.functions.Function2 (invoke also called as onStacksChanged). */
public interface StackChangeListener<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default R onStacksChanged(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
