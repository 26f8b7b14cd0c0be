package app.compat;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager manager;

    static {
        new HashSet<>();
    }

    /**
     * Looks up the platform NotificationManager by its service name Context.NOTIFICATION_SERVICE.
     */
    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
