package util;

/**
 * The index of an edit event's type as stored in the history (the enum's ordinal plus one, 0 for
 * none): 0 added, 1 removed, 2 transformed, 3 replaced.
 */
public final class StateTypeMapper {
    private StateTypeMapper() {
    }

    public static int toIndex(int type) {
        // A stored 1 gives 0 (added) and 4 gives 3 (replaced); a stored 0, no type, gives -1.
        return type - 1;
    }
}
