package pa;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.j2_2;

/**
 * Analytics under the name the crop screen and BaseActivity use.
 */
public final class Analytics {
    private static final Analytics instance = new Analytics();

    public final j2_2 tracker = a_2.a().a;

    public static Analytics getInstance() {
        return instance;
    }

    public final void logEvent(String name, Bundle params) {
        tracker.b(null, name, params, false);
    }
}
