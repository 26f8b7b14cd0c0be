/*
 * Holds the application context in a static field and reads and writes the private "snap_edit"
 * preferences through it. AppContextInitializer.init must run first, because preferences()
 * dereferences the field.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application context and its "snap_edit" preferences.
 */
public final class AppContext {
    /**
     * Package-private so AppContextInitializer can set it. It stays null until init runs.
     */
    static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences preferences() {
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue, SharedPreferences preferences) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String getString(SharedPreferences preferences, String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply() writes in the background and does not report failure.
        preferences.edit().putString(key, value).apply();
    }
}
