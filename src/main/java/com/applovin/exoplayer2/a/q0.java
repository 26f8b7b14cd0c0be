/*
 * Turns stored drop records into a metrics report, hands a listener to an analytics service once
 * that service is available, and forwards values to a static handler. The object holds three
 * untyped values, and each of its three methods casts them to the types it needs, so the
 * constructor arguments decide which method can run. apply reads a cursor of dropped-event rows
 * and groups them by key into the map held in d. It then adds one SourceMetrics per key to the
 * builder, reads the last upload time inside a transaction and measures database size. It returns
 * a ClientMetricsData built from the builder. resolveSession registers the listener and sends any
 * event names queued before the service arrived.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p;

import analytics.AnalyticsService;
import deferred.ComponentProvider;
import deferred.DeferredComponent;
import encoding.EncodingFormat;
import eventstore.SqlEventStore;
import eventstore.StoreConfig;
import inapp.AnalyticsProxy;
import logging.Logger;
import metrics.ClientMetricsData;
import metrics.DroppedEvent;
import metrics.GlobalStats;
import metrics.MetricsWindow;
import metrics.SourceMetrics;
import metrics.StorageStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class q0 implements p.a_2, SqlEventStore.QueryFunction, DeferredComponent.Callback {

    /**
     * Read as the SqlEventStore in apply, as the Registration in resolveSession, and passed on
     * unchanged in invoke.
     */
    public final Object c;

    /**
     * Read as the map of dropped events by key in apply, and as the origin string in
     * resolveSession.
     */
    public final Object d;

    /**
     * Read as the ClientMetricsData builder in apply, and as the service listener in
     * resolveSession.
     */
    public final Object e;

    public q0(Object first, Object second, Object third){
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final Object apply(Object newEventTime) {
        Object obj = this.c;
        // The map may already hold entries: new events are appended to existing lists, and every
        // key in the map, not only the keys from this cursor, becomes a SourceMetrics below.
        Map<String, List<DroppedEvent>> eventsByKey = (Map)this.d;
        ClientMetricsData.Builder call = (ClientMetricsData.Builder)this.e;
        Cursor cursor = (Cursor)newEventTime;
        EncodingFormat encoding = SqlEventStore.DEFAULT_ENCODING;
        SqlEventStore store = (SqlEventStore)obj;
        while (cursor.moveToNext()) {
            final String s = cursor.getString(0);
            int i = cursor.getInt(1);
            // Codes 1 to 6 map to fixed reasons, and 0 stays REASON_UNKNOWN; any other code, for
            // example 7, also becomes REASON_UNKNOWN but is logged first.
            DroppedEvent.Reason reason = DroppedEvent.Reason.REASON_UNKNOWN;
            if (i != 0) {
                if (i == 1) {
                    reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                }
                else if (i == 2) {
                    reason = DroppedEvent.Reason.CACHE_FULL;
                }
                else if (i == 3) {
                    reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
                }
                else if (i == 4) {
                    reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
                }
                else if (i == 5) {
                    reason = DroppedEvent.Reason.INVALID_PAYLOD;
                }
                else if (i == 6) {
                    reason = DroppedEvent.Reason.SERVER_ERROR;
                }
                else {
                    Logger.debug(i, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                }
            }
            final DroppedEvent droppedEvent = new DroppedEvent(cursor.getLong(2), reason);
            // The list is created the first time a key appears so the add below always has a
            // target; two rows with key "a" end up as one list of two events.
            if (!eventsByKey.containsKey(s)) {
                eventsByKey.put(s, new ArrayList<DroppedEvent>());
            }
            eventsByKey.get(s).add(droppedEvent);
        }
        for (final Map.Entry<String, List<DroppedEvent>> entry : eventsByKey.entrySet()) {
            // Each source gets a read-only view of its grouped list; one SourceMetrics is added
            // per map key, in the map's iteration order.
            final SourceMetrics sourceMetrics = new SourceMetrics(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
            call.logSourceMetrics.add(sourceMetrics);
        }
        // The current clock time becomes the end of the reporting window, and the stored last
        // upload time becomes its start.
        final long now = store.clock.getTime();
        final SQLiteDatabase sqLiteDatabase = store.getDb();
        sqLiteDatabase.beginTransaction();
        MetricsWindow window;
        try {
            Cursor stateCursor = sqLiteDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                // Assumes global_log_event_state holds at least one row; only the first row is
                // read, and the result of moveToNext is not checked.
                stateCursor.moveToNext();
                window = new MetricsWindow(stateCursor.getLong(0), now);
            } finally {
                // Closes the cursor before the transaction ends, including when getLong throws.
                stateCursor.close();
            }
            // Reached only if reading the window succeeded; when an exception escapes,
            // endTransaction runs without this mark and the transaction is rolled back.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        call.window = window;
        final long simpleQueryForLong = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        final long simpleQueryForLong2 = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
        final long maxStorage = StoreConfig.DEFAULT.maxStorageBytes;
        // Bytes in use are page_size times page_count, for example 4096 × 250 = 1,024,000,
        // reported next to the configured maximum from StoreConfig.DEFAULT.
        call.globalMetrics = new GlobalStats(new StorageStats(simpleQueryForLong2 * simpleQueryForLong, maxStorage));
        call.appNamespace = store.appNamespace.get();
        // The builder's source list is passed as a read-only view, so later changes to that list
        // would appear through the result.
        return new ClientMetricsData(call.window, Collections.unmodifiableList(call.logSourceMetrics), call.globalMetrics, call.appNamespace);
    }

    @Override
    public final void resolveSession(ComponentProvider provider) {
        AnalyticsProxy.Registration registration = (AnalyticsProxy.Registration)this.c;
        String origin = (String)this.d;
        AnalyticsService.Listener listener = (AnalyticsService.Listener)this.e;
        if (registration.handle != AnalyticsProxy.Registration.UNREGISTERED) {
            // The handle is stored before the lock is taken, and the queued names are then moved
            // under the registration's lock.
            AnalyticsService.Handle handle = registration.handle = ((AnalyticsService)provider.get()).register(origin, listener);
            synchronized (registration) {
                // Hand over event names collected before the service became available.
                if (!registration.pendingEventNames.isEmpty()) {
                    handle.registerEventNames(registration.pendingEventNames);
                    // Replaces the set instead of clearing it, so the set just given to
                    // registerEventNames is left unchanged.
                    registration.pendingEventNames = new HashSet<>();
                }
            }
        }
    }

    @Override
    public final void invoke(Object cleanupTask) {
        // Casts the three held values and passes them, with the argument cast to b, to a_2.L.
        a_2.L((b.a_2 )this.c, (com.applovin.exoplayer2.h.j_2)this.d, (m_2)this.e, (b)cleanupTask);
    }
}
