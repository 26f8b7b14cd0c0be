package m1;

/**
 * A hash step of a data class's hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class f_2 {
    private f_2() {
    }

    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
