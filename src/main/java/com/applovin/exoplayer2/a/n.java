/*
 * Callback pair: invoke forwards a captured event time and ak_2 value to a_2.g0. then records the
 * outcome of a remote config fetch task in stored preferences and passes the task on unchanged.
 */
package com.applovin.exoplayer2.a;

import ad.i_2;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.Serializable;
import java.util.Date;

public final class n implements p.a_2, Continuation {
    public final Object c;
    public final Serializable d;

    public n(Object obj, Serializable serializable) {
        this.c = obj;
        this.d = serializable;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.g0((b.a_2) this.c, (ak_2) this.d, (b) obj);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.c;
        Date fetchTime = (Date) this.d;
        // Status codes written: -1 plus the fetch time on success, 2 for an i_2 failure and 1 for
        // any other failure. A failed task with a null exception leaves the stored values
        // untouched.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
            // Every edit holds metadata.b, so writers that share that lock don't interleave.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof i_2) {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}
