/*
 * Accumulates events into a batch that stays within one hour and under flag-set size and count
 * limits, keeping each event's timestamp in a parallel list.
 */
package app.analytics;

import java.util.ArrayList;

public final class EventBatchBuffer {
    public ArrayList events;
    public final AppMeasurementCore measurement;
    public long totalSize;
    public ArrayList timestamps;
    public com.google.android.gms.internal.measurement.d4 config;

    public EventBatchBuffer(AppMeasurementCore core) {
        this.measurement = core;
    }

    /**
     * Returns false without changing state when the event is refused, and true only if it was
     * added and there is room for another. For example, with maxBatchEvents 3 the third add stores
     * the event but returns false.
     */
    public final boolean addEvent(long timestamp, com.google.android.gms.internal.measurement.s3_2 event) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        ArrayList arrayList = this.events;
        // Only events from the same hour go into one batch.
        if (!arrayList.isEmpty() && ((com.google.android.gms.internal.measurement.s3_2) arrayList.get(0)).w() / 1000 / 60 / 60 != event.w() / 1000 / 60 / 60) {
            return false;
        }
        long newSize = this.totalSize + event.a();
        AppMeasurementCore appMeasurementCore = this.measurement;
        appMeasurementCore.getConfig();
        // The comparison is >=, so reaching the cap exactly also refuses: totalSize 900 plus an
        // event of size 100 against a cap of 1000 is refused.
        if (newSize >= Math.max(0, ((Integer) FlagRegistry.maxBatchSize.get(null)).intValue())) {
            return false;
        }
        this.totalSize = newSize;
        arrayList.add(event);
        this.timestamps.add(Long.valueOf(timestamp));
        int size = arrayList.size();
        appMeasurementCore.getConfig();
        return size < Math.max(1, ((Integer) FlagRegistry.maxBatchEvents.get(null)).intValue());
    }
}
