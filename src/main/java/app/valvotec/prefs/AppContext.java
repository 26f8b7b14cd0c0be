/*
 * Static helpers for the app-wide context and for reading values from the private "snap_edit"
 * preferences file, the same file that DialogHomePlanSettingClickListener writes its sharing flag
 * to.
 */
package app.valvotec.prefs;

import android.content.Context;

/**
 * The application context and reads of its "snap_edit" preferences.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return util.AppContext.getContext();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0.
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
