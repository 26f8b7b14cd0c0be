/*
 * Keeps the application context rather than the one passed in, so the static reference outlives
 * any activity.
 */
package util;

import android.content.Context;

public final class AppContextInitializer {
    private AppContextInitializer() {
    }

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }
}
