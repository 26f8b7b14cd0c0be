/*
 * Callback that receives one named event, with its parameters carried in an Android Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String name, Bundle params);
}
