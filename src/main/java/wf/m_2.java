package wf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: O reversed. */
public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> O(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }
}
