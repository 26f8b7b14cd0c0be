/*
 * Runs one of three actions chosen by the mode c given at construction, with d cast to the type
 * that action needs. Mode 1 sets both throttle buckets of a StateTracker to the rate and capacity
 * for its active or inactive state. Mode 0 passes d to a_2.b0, and any other mode sets field f of
 * the held object to true.
 */
package com.applovin.exoplayer2.a;

import perf.StateTracker;
import perf.TraceThrottle;

public final class w0 implements Runnable {

    public final int c;

    public final Object d;

    public w0(Object obj, int n){
        this.c = n;
        this.d = obj;
    }

    @Override
    public final void run() {
        switch (this.c){
            // Written first but taken only for modes other than 0 and 1.
            default:{
                com.ironsource.mediationsdk.testSuite.e.b_2 target = (com.ironsource.mediationsdk.testSuite.e.b_2)this.d;
                target.f = true;
                return;
            }
            case 1:{
                final StateTracker tracker = (StateTracker)this.d;
                final TraceThrottle throttle = tracker.throttle;
                // The state is read once, so both buckets get limits for the same state even if
                // the tracker changes while this runs.
                final boolean active = tracker.active;
                // Switch both buckets to the limits for the current state.
                final TraceThrottle.Bucket primary = throttle.primaryBucket;
                // Rate and capacity change under the bucket's own lock, so code synchronized on
                // that bucket never sees one updated without the other.
                synchronized (primary) {
                    primary.rate = active ? primary.activeRate : primary.inactiveRate;
                    primary.capacity = active ? primary.activeCapacity : primary.inactiveCapacity;
                }
                final TraceThrottle.Bucket secondary = throttle.secondaryBucket;
                synchronized (secondary) {
                    secondary.rate = active ? secondary.activeRate : secondary.inactiveRate;
                    secondary.capacity = active ? secondary.activeCapacity : secondary.inactiveCapacity;
                }
                return;
            }
            case 0:{
                a_2.b0((a_2)this.d);
                return;
            }
        }
    }
}
