package notification;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks for the notification permission. It registers its launcher when created, so it must be
 * created before the activity starts.
 */
public final class NotificationPermissionRequester {
    public final ComponentActivity activity;
    public final ActivityResultLauncher<String> launcher;

    /**
     * Must run before the activity reaches STARTED, because registering later throws
     * IllegalStateException. Launch launcher with the permission name to show the request.
     */
    public NotificationPermissionRequester(ComponentActivity activity) {
        this.activity = activity;
        // The answer needs no handling: notifications are simply shown or not.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }
}
