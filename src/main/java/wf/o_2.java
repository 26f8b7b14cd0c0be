package wf;

import java.util.List;

import kotlin.collections.EmptyList;

/** kotlin.collections.EmptyList; c is INSTANCE. */
public final class o_2 {
    @SuppressWarnings("rawtypes")
    public static final List c = EmptyList.INSTANCE;

    private o_2() {
    }
}
