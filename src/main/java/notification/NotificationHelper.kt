/*
 * Registers a notification channel; on versions below Android O, which have no channels, the call
 * does nothing.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class NotificationHelper(val context: Context) {
    fun createChannel(importance: Int, id: String, name: String, description: String?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        // Creating a channel whose id already exists updates that channel instead of adding
        // another.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
