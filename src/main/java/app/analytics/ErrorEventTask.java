/*
 * Runnable that builds an automatic "_err" event from the stored parameters, stamped with the
 * current system time. It hands the event to the measurement core together with the stored event
 * name.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.ads.fl1;

public final class ErrorEventTask implements Runnable {
    public final fl1 delegate;

    public final Bundle params;

    public final String eventName;

    public ErrorEventTask(fl1 delegate, String eventName, Bundle params) {
        this.delegate = delegate;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        fl1 holder = this.delegate;
        EventFactory eventFactory = ((AppMeasurementCore) holder.c).getEventFactory();
        Bundle bundle = this.params;
        Object clock = ((AppMeasurementCore) holder.c).getClock();
        ((d8.d_2) clock).getClass();
        // The clock is fetched and cast but not read; the event time is System.currentTimeMillis.
        EventParcel event = eventFactory.createEvent("_err", bundle, "auto", System.currentTimeMillis(), false);
        z7.l_2.h(event);
        ((AppMeasurementCore) holder.c).handleEvent(event, this.eventName);
    }
}
