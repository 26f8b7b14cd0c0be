package kotlincore;

/** kotlin.Pair. */
public final class Pair<A, B> extends base.ValuePair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
