package startup

import android.content.Context

/**
 * Keeps the app-start counters that the ads grace period reads: SESSION_COUNTER counts the starts
 * and OPENED_APP_TIME holds the time of the first one.
 */
class AppInitializer(private val context: Context) {
    fun initialize() {
        val prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // Counts every call. OPENED_APP_TIME is written only on the first call, and both values go
        // out in one apply.
        val edit = prefs.edit().putLong("SESSION_COUNTER", prefs.getLong("SESSION_COUNTER", 0L) + 1)
        if (!prefs.contains("OPENED_APP_TIME")) edit.putLong("OPENED_APP_TIME", System.currentTimeMillis())
        edit.apply()
    }
}
