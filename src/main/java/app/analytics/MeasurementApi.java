/*
 * Declares the contract of a measurement backend: setting default event parameters, starting
 * sessions, logging public and internal events, reading ids, names, the time and a property limit,
 * querying user and conditional properties, and resetting data.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void setDefaultEventParameters(Bundle params);

    void beginSession(String name);

    void logEvent(String origin, Bundle params, String name);

    void logInternalEvent(String origin, Bundle params, String name);

    int getMaxUserProperties(String origin);

    long getCurrentTime();

    String getAppInstanceId();

    String getGmpAppId();

    String getAppId();

    String getAppName();

    void resetData(String name);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    List getConditionalProperties(String origin, String prefix);
}
