package booleans;

/** Boolean?.isTrue(): this == true. */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
