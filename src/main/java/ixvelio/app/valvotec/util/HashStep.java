package ixvelio.app.valvotec.util;

/**
 * A hash step of a data class's hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class HashStep {
    private HashStep() {
    }

    public static int add(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
