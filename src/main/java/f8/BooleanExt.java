package f8;

/** Boolean?.isTrue(): this == true. */
public final class BooleanExt {
    private BooleanExt() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
