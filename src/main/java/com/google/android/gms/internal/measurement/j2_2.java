package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

/**
 * The analytics client the wrappers hand out: b (or logEvent) logs an event to FirebaseAnalytics.
 */
public final class j2_2 {

    public final void b(String origin, String name, Bundle params, boolean fromUser) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(name, params);
    }

    public final void logEvent(String origin, String name, Bundle params, boolean fromUser) {
        b(origin, name, params, fromUser);
    }
}
