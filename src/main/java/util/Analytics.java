package util;

/**
 * Null-safe boolean test: null counts as false.
 */
public final class Analytics {

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
