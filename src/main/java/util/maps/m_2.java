package util.maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: F first, G firstOrNull, O reversed, S toMutableList. */
public final class m_2 {
    private m_2() {
    }

    public static <T> T F(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T G(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> O(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static <T> ArrayList<T> S(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
