package ixvelio.app.valvotec.util

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started once on a first launch; it keeps the process marked alive while the user goes through
 * the first screens and stops when the task is removed.
 */
class AliveMonitorService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
    }
}
