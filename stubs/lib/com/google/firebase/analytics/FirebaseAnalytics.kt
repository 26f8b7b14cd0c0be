// Stand-in for Firebase Analytics' FirebaseAnalytics: keeps every logged event and user property in memory and writes each to android.util.Log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** One logEvent call: the event name and a copy of the parameters taken when it was logged. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    private val events = ArrayList<LoggedEvent>()
    private val properties = LinkedHashMap<String, String?>()

    /** The events logged so far, oldest first (a snapshot). */
    val loggedEvents: List<LoggedEvent>
        get() = synchronized(this) { events.toList() }

    /** The user properties set so far (a snapshot). */
    val userProperties: Map<String, String?>
        get() = synchronized(this) { LinkedHashMap(properties) }

    fun logEvent(name: String, params: Bundle?) {
        val copy = params?.let { Bundle(it) }
        synchronized(this) { events.add(LoggedEvent(name, copy)) }
        // Events are only recorded and logged; nothing is sent, unlike Firebase, which uploads
        // them in batches.
        Log.i(TAG, "logEvent $name $copy")
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(this) { properties[name] = value }
        Log.i(TAG, "setUserProperty $name=$value")
    }

    /** Forgets the recorded events and user properties, so each test can start empty. */
    fun clearRecorded() {
        synchronized(this) {
            events.clear()
            properties.clear()
        }
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        internal val shared = FirebaseAnalytics()

        /** One instance per process, whatever context is passed. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
