/*
 * Runnable that fetches conditional user properties for a package and event from a connected
 * measurement service and publishes the list through a shared AtomicReference. The run holds the
 * reference's monitor for its whole body and calls notify on every exit, so a thread waiting on
 * the same object wakes once a result is set. A missing service or a RemoteException yields an
 * empty list and an error log instead of a result.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesFetchTask implements Runnable {

    public final ServiceConnector owner;
    public final String packageName;
    public final String eventName;
    public final AppConfigParcel request;
    /**
     * Shared with the waiting caller: it is both the result slot and the lock that caller waits
     * on.
     */
    public final AtomicReference resultHolder;

    public ConditionalPropertiesFetchTask(ServiceConnector owner, AtomicReference resultHolder, String packageName, String eventName, AppConfigParcel request) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.packageName = packageName;
        this.eventName = eventName;
        this.request = request;
    }

    @Override
    public final void run() {
        synchronized (this.resultHolder) {
            try {
                try {
                    ServiceConnector server = this.owner;
                    IAppMeasurementService service = server.service;
                    // With no service connected, the task answers with an empty list at once so
                    // the waiter is not left blocked.
                    if (service == null) {
                        AppLogger appLogger = server.context.logger;
                        AppMeasurementContext.requireInitialized(appLogger);
                        appLogger.error.logWithArgs(null, "(legacy) Failed to get conditional properties; not connected to service", this.packageName, this.eventName);
                        this.resultHolder.set(Collections.emptyList());
                        this.resultHolder.notify();
                        return;
                    }
                    if (TextUtils.isEmpty(null)) {
                        z7.l_2.h(this.request);
                        this.resultHolder.set(service.getConditionalUserProperties(this.packageName, this.eventName, this.request));
                    } else {
                        this.resultHolder.set(service.getUserPropertiesFromApp(null, this.packageName, this.eventName));
                    }
                    // recordActivity runs only after a successful service call, never on the
                    // failure paths.
                    this.owner.recordActivity();
                    this.resultHolder.notify();
                } catch (RemoteException e) {
                    AppLogger appLogger2 = this.owner.context.logger;
                    AppMeasurementContext.requireInitialized(appLogger2);
                    appLogger2.error.logWithArgs(null, "(legacy) Failed to get conditional properties; remote exception", this.packageName, e);
                    this.resultHolder.set(Collections.emptyList());
                    this.resultHolder.notify();
                }
            } catch (Throwable th) {
                // Any other error still wakes the waiter before propagating, and the reference
                // keeps whatever it held before.
                this.resultHolder.notify();
                throw th;
            }
        }
    }
}
