/*
 * Holds an int mode and two untyped values. invoke ignores the mode and always forwards to a_2.E.
 * run uses the mode: mode 1 reports a render error for an in-app message, mode 2 caches an
 * impression list in an ImpressionStore, and any other mode caches rate-limit data in a
 * RateLimitStore. For mode 1 the error is logged through a listener that runs after the
 * installation ID task succeeds, skipped for test campaigns, and then every registered error
 * listener is notified on its own executor task.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Task;

import functions.RunAction;
import impressions.ImpressionList;
import inapp.DisplayCallbacks;
import inapp.ImpressionStore;
import inapp.ListenerManager;
import inapp.MetricsLogger;
import inapp.RateLimitData;
import inapp.RateLimitStore;
import inapp.RenderErrorListener;
import model.InAppMessageModel;
import proto.AnalyticsTypes;
import reactive.MaybeResult;
import tasks.NotifyTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class s implements p.a_2, RunAction {

    public final int c;

    public final Object d;

    public final Object e;

    /**
     * n is the mode read by run; object becomes d and obj becomes e, whose types must match that
     * mode.
     */
    public s(Object object, int n, Object obj){
        this.c = n;
        this.d = object;
        this.e = obj;
    }

    @Override
    public final void invoke(Object o) {
        // Uses d and e regardless of c, so a caller that needs invoke must pass the b.a_2 value
        // and a String.
        a_2.E((b.a_2 )this.d, (String)this.e, (b)o);
    }

    @Override
    public final void run() {
        // The default branch is written first but is taken only for modes other than 1 and 2.
        switch (this.c) {
            default: {
                final RateLimitStore rateLimitStore = (RateLimitStore) this.d;
                rateLimitStore.cachedLimits = MaybeResult.of((RateLimitData) this.e);
                return;
            }
            case 1: {
                final DisplayCallbacks callbacks = (DisplayCallbacks) this.d;
                final MetricsLogger metricsLogger = callbacks.metricsLogger;
                final InAppMessageModel message = callbacks.message;
                // Test campaigns are not logged.
                if (!message.campaign.isTest) {
                    final Task id = metricsLogger.installations.getId();
                    final RenderErrorListener listener = new RenderErrorListener(metricsLogger, message, (AnalyticsTypes.RenderErrorKind) this.e);
                    final Executor executor = metricsLogger.executor;
                    // The listener runs on the logger's executor only once the installation ID
                    // task succeeds; if that task fails, nothing is logged here.
                    id.addOnSuccessListener(executor, listener);
                }
                final ListenerManager listenerManager = metricsLogger.listenerManager;
                final Iterator<ListenerManager.ErrorListenerEntry> iterator = ((Collection<ListenerManager.ErrorListenerEntry>) listenerManager.errorListeners.values()).iterator();
                while (iterator.hasNext()) {
                    final ListenerManager.ErrorListenerEntry entry = iterator.next();
                    // Each error listener gets its own task on the manager's executor, and
                    // listeners are notified for test campaigns too.
                    final NotifyTask task = new NotifyTask(entry, message, (AnalyticsTypes.RenderErrorKind) this.e, 1);
                    listenerManager.executor.execute(task);
                }
                return;
            }
            case 2: {
                final ImpressionStore impressionStore = (ImpressionStore) this.d;
                // Case 2 ends at the close of the switch, so it needs no return.
                impressionStore.cachedImpressions = MaybeResult.of((ImpressionList) this.e);
            }
        }
    }
}
