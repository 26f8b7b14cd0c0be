package tracking;

import com.google.android.gms.internal.measurement.j2_2;

/**
 * Analytics under the name the event classes and the home screen use; a and firebase log events.
 */
public final class Analytics {
    private static final Analytics instance = new Analytics();

    public final j2_2 a = pa.a_2.a().a;
    public final j2_2 firebase = a;

    public static Analytics get() {
        return instance;
    }

    public static Analytics getInstance() {
        return instance;
    }
}
