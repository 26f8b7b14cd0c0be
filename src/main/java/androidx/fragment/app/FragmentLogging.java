package androidx.fragment.app;

/**
 * Tells whether fragment logging at the given level is on; FragmentManager.isLoggingEnabled is not
 * public outside this package.
 */
public final class FragmentLogging {

    /**
     * level is an android.util.Log level such as Log.DEBUG or Log.VERBOSE.
     */
    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
