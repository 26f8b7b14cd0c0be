package collections;

import java.util.List;

import kotlin.collections.EmptyList;

/** kotlin.collections.EmptyList. */
public final class Empty {
    @SuppressWarnings("rawtypes")
    public static final List LIST = EmptyList.INSTANCE;

    private Empty() {
    }
}
