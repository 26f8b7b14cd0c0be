package androidx.fragment.app;

/**
 * H tells whether fragment logging at the given level is on.
 */
public final class b0_2 {

    public static boolean H(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
