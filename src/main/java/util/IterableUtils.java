package util;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt contains(). */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }
}
