/*
 * Remote service contract in Android's IInterface style: every call can throw RemoteException when
 * crossing process boundaries. Several operations come in pairs, one addressed by an appId string
 * and one by an AppConfigParcel. The pairs are getAppRecords/getRecords, getAppEntries/getEntries,
 * and the record-sending and serialization methods. Query methods return raw Lists, so callers
 * must cast the elements.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAppMeasurementService extends IInterface {

    void resetAnalyticsData(AppConfigParcel config) throws RemoteException;

    void logEventWithTimestamp(long timestamp, String key, String value, String appId) throws RemoteException;

    /**
     * Returns the record encoded as a byte array rather than a parcelable object.
     */
    byte[] getSerializedConfig(EventRecordParcel record, String appId) throws RemoteException;

    void beginSession(AppConfigParcel config) throws RemoteException;

    /**
     * The boolean is passed through to the implementation along with the three filter strings.
     */
    List getAppRecords(String appId, String origin, String name, boolean includeAll) throws RemoteException;

    void endSession(AppConfigParcel config) throws RemoteException;

    String getAppInstanceId(AppConfigParcel config) throws RemoteException;

    void setUserProperty(Bundle bundle, AppConfigParcel config) throws RemoteException;

    void setDefaultEventParameters(AppConfigParcel config) throws RemoteException;

    void sendEvent(EventParcel event, AppConfigParcel config) throws RemoteException;

    void setConditionalProperty(ConditionalPropertyParcel property, AppConfigParcel config) throws RemoteException;

    List getEntries(String origin, String name, AppConfigParcel config) throws RemoteException;

    List getAppEntries(String appId, String origin, String name) throws RemoteException;

    void sendEventRecord(EventRecordParcel record, AppConfigParcel config) throws RemoteException;

    List getRecords(String origin, String name, boolean includeAll, AppConfigParcel config) throws RemoteException;
}
