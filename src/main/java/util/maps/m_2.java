/*
 * Static Java entry points to Kotlin's list helpers. On an empty list F throws
 * NoSuchElementException, while G returns null.
 */
package util.maps;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: F first, G firstOrNull. */
public final class m_2 {
    private m_2() {
    }

    public static <T> T F(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T G(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
