/*
 * Null-safe unboxing in which null and false both give false.
 */
package f8;

/** d is Boolean?.orFalse(). */
public final class a_2 {
    private a_2() {
    }

    public static boolean d(Boolean value) {
        return value != null && value;
    }
}
