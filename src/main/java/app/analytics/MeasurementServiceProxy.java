/*
 * Client-side Binder proxy for a remote measurement service: each method fills a Parcel with its
 * arguments in a fixed order and passes it, with an integer code of its own, to f1 when there is
 * no result or to A when there is. Queries decode a byte array, a string or a typed list from the
 * reply Parcel and recycle the reply afterwards. Parcel contents are read back positionally, so
 * the write order in each method is part of the contract with the service side. Every call
 * declares RemoteException.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.j0_2 implements IAppMeasurementService {


    /**
     * The descriptor string names the remote interface this proxy speaks for and has to stay
     * identical to the descriptor the service uses.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * The event parcel goes in before the app config parcel; because Parcel data is decoded by
     * position, swapping them would change how the service reads the call.
     */
    @Override
    public final void logEvent(EventParcel eventParcel, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, eventParcel);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 2);
    }

    /**
     * Only the app config is sent, and no reply is read.
     */
    @Override
    public final void resetAnalyticsData(AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 6);
    }

    /**
     * The reply is decoded with createByteArray, which yields null when the sender wrote a length
     * of -1, so callers may see null as well as an empty array.
     */
    @Override
    public final byte[] getSerializedConfig(EventRecordParcel eventRecordParcel, String appId) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, eventRecordParcel);
        parcel.writeString(appId);
        Parcel reply = A(parcel, 9);
        byte[] result = reply.createByteArray();
        // The array is already copied out of the reply at this point, so recycling the reply here
        // leaves the returned array intact.
        reply.recycle();
        return result;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, conditionalPropertyParcel);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 12);
    }

    /**
     * Layout is a leading string slot written as null, then origin, prefix and the boolean flag.
     */
    @Override
    public final List getUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel parcel = v();
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.l0_2.a;
        // Booleans travel as an int: includeInternal true writes 1, false writes 0.
        parcel.writeInt(includeInternal ? 1 : 0);
        Parcel reply = A(parcel, 15);
        // createTypedArrayList rebuilds each element through EventParcel.CREATOR and returns null
        // when the reply carries a negative count, so the result can be null.
        ArrayList result = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Written in order as one long and three strings: timestamp, name, origin, appId.
     */
    @Override
    public final void logEventWithTimestamp(long timestamp, String name, String origin, String appId) throws RemoteException {
        Parcel parcel = v();
        parcel.writeLong(timestamp);
        parcel.writeString(name);
        parcel.writeString(origin);
        parcel.writeString(appId);
        f1(parcel, 10);
    }

    @Override
    public final void setDefaultEventParameters(AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 20);
    }

    /**
     * The Bundle precedes the app config in the parcel.
     */
    @Override
    public final void setUserProperty(Bundle bundle, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, bundle);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 19);
    }

    /**
     * Returns nothing: both parcels are written and no reply is read.
     */
    @Override
    public final void getSessionId(EventRecordParcel eventRecordParcel, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, eventRecordParcel);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 1);
    }

    @Override
    public final void beginSession(AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 4);
    }

    /**
     * Here the app config follows the two strings, and results come back as
     * ConditionalPropertyParcel items.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String prefix, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        Parcel reply = A(parcel, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Same leading layout as getUserProperties but without the boolean, decoding
     * ConditionalPropertyParcel items.
     */
    @Override
    public final List getUserPropertiesFromApp(String appId, String origin, String prefix) throws RemoteException {
        Parcel parcel = v();
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        Parcel reply = A(parcel, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * The reply holds a single string, which readString can return as null.
     */
    @Override
    public final String getAppInstanceId(AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        Parcel reply = A(parcel, 11);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    /**
     * Layout: origin, prefix, the boolean as 1 or 0, then the app config; the reply decodes to
     * EventParcel items.
     */
    @Override
    public final List getUserPropertyHistory(String origin, String prefix, boolean includeInternal, AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.l0_2.a;
        parcel.writeInt(includeInternal ? 1 : 0);
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        Parcel reply = A(parcel, 14);
        ArrayList result = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    /**
     * Mirrors beginSession: only the app config is sent and nothing is read back.
     */
    @Override
    public final void endSession(AppConfigParcel appConfigParcel) throws RemoteException {
        Parcel parcel = v();
        com.google.android.gms.internal.measurement.l0_2.c(parcel, appConfigParcel);
        f1(parcel, 18);
    }
}
