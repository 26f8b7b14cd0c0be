package extensions;

/** Boolean?.orFalse(): this ?: false. */
public final class Booleans {
    private Booleans() {
    }

    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }
}
