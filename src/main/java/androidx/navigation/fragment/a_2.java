package androidx.navigation.fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * q rethrows the failure a coroutine was resumed with, b makes a supervisor job, and j gives the
 * remote config.
 */
public final class a_2 {
    private static final RemoteConfig remoteConfig = new RemoteConfig();

    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static RemoteConfig j() {
        return remoteConfig;
    }

    /**
     * The remote config: d reads a value, b all values, a fetches and activates; c runs its
     * settings work.
     */
    public static final class RemoteConfig {
        public final FirebaseRemoteConfig e = FirebaseRemoteConfig.getInstance();
        public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });

        public final String d(String key) {
            return e.getString(key);
        }

        public final Map<String, String> b() {
            return e.getAll();
        }

        public final Task<Boolean> a() {
            return e.fetchAndActivate();
        }
    }
}
