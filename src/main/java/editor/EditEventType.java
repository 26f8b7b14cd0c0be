package editor;

/**
 * What an edit did to a layer. The history stores it as its ordinal plus one.
 */
public enum EditEventType {
    ADD,
    REMOVE,
    TRANSFORM,
    /**
     * Reordering or inserting constants shifts value(), so stored histories would read back as
     * other types.
     */
    UPDATE;

    public final int value() {
        return ordinal() + 1;
    }

    /** Checks that a value stored as ordinal plus one is set (0 means null). */
    public static void checkSet(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
