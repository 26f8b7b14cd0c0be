package analytics.events;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event name plus optional parameter bundle; the name is required, while params may be null when
 * built with the two-argument constructor.
 */
public final class AnalyticsEvent {

    /**
     * The full event name; the screens' events build it as their prefix followed by a fixed
     * suffix.
     */
    public final String eventName;
    public final Bundle params;

    public AnalyticsEvent(Bundle params, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.eventName = name;
        this.params = params;
    }

    public AnalyticsEvent(String eventName) {
        this(new Bundle(), eventName);
    }

    public final void log() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(eventName, params);
    }
}
