package androidx.datastore.preferences.protobuf;

/**
 * d checks that an enum value stored as its ordinal plus one is set (0 means null); c joins the
 * parts of a string.
 */
public final class k_2 {

    public static void d(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String c(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
