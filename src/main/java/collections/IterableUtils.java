package collections;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt collectionSizeOrDefault(). */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
