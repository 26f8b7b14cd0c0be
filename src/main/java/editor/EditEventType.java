package editor;

/**
 * What an edit did to a layer. The history stores it as its ordinal plus one.
 */
public enum EditEventType {
    ADD,
    REMOVE,
    TRANSFORM,
    UPDATE;

    public final int value() {
        return ordinal() + 1;
    }
}
