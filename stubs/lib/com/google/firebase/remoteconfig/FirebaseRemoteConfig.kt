// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: serves only the in-app defaults read from an XML resource; fetching never changes them.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var values: Map<String, String> = emptyMap()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /**
     * Reads `<defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>` from the
     * application's resources and makes those the served values, replacing any earlier defaults.
     * Done at once; the returned task is already complete (failed if the resource can't be read).
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        return try {
            val context = currentApplication()
                ?: throw IllegalStateException("no Application yet to read defaults from")
            val parsed = context.resources.getXml(resourceId).use { readDefaults(it) }
            values = parsed
            Log.i(TAG, "defaults loaded: ${parsed.keys}")
            Tasks.forResult(null)
        } catch (e: Exception) {
            Log.e(TAG, "could not read defaults", e)
            Tasks.forException(e)
        }
    }

    /** Makes these the served values, replacing any earlier defaults. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        values = defaults.mapValues { it.value.toString() }
        // Already complete here; Firebase completes it only once a background thread has stored
        // the defaults.
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        // Already complete here; Firebase stores the settings on a background thread first.
        return Tasks.forResult(null)
    }

    /** There is no server: nothing new is ever activated, so the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value for key, or "" when the key has no value. */
    fun getString(key: String): String = values[key] ?: ""

    /** true for "1", "true", "t", "yes", "y", "on" (any case); false otherwise, or when absent. */
    fun getBoolean(key: String): Boolean =
        values[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /** The value as a Long, or 0 when absent or not a whole number. */
    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: 0L

    /** Every key with its value as a string. */
    fun getAll(): Map<String, String> = values

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "entry" -> { key = null; value = null }
                    "key" -> key = parser.nextText().trim()
                    "value" -> value = parser.nextText()
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "entry") {
                val k = key
                if (!k.isNullOrEmpty()) result[k] = value ?: ""
            }
            event = parser.next()
        }
        return result
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /** The running Application, found the same way the framework finds it (hidden API, so by reflection). */
        private fun currentApplication(): Context? =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }
}
