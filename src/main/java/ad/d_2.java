package ad;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import androidx.navigation.fragment.a_2;

/**
 * Applies settings to the remote config and waits until they are in place.
 */
public final class d_2 implements Callable<Void> {
    public final a_2.RemoteConfig remoteConfig;
    public final k_2 settings;

    public d_2(a_2.RemoteConfig remoteConfig, k_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() throws Exception {
        return Tasks.await(remoteConfig.e.setConfigSettingsAsync(settings.a));
    }
}
