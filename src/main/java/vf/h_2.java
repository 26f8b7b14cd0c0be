package vf;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.Pair; c is first, d is second. */
public final class h_2<A, B> implements Serializable {
    public final A c;
    public final B d;

    public h_2(A first, B second) {
        this.c = first;
        this.d = second;
    }

    public final A component1() {
        return c;
    }

    public final B component2() {
        return d;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof h_2)) {
            return false;
        }
        h_2<?, ?> pair = (h_2<?, ?>) other;
        return Intrinsics.areEqual(c, pair.c) && Intrinsics.areEqual(d, pair.d);
    }

    @Override
    public int hashCode() {
        return (c == null ? 0 : c.hashCode()) * 31 + (d == null ? 0 : d.hashCode());
    }

    @Override
    public String toString() {
        return "(" + c + ", " + d + ')';
    }
}
