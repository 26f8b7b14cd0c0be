/*
 * Runnable that performs one of three jobs chosen by actionType, with target and argument cast to
 * the types that job expects. Type 0 saves an app's consent settings on the measurement core, 1
 * reports an app launch to the connected measurement service, and any other value installs an
 * event interceptor on the consent manager. A caller that pairs an actionType with the wrong
 * objects gets a ClassCastException when the task runs.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MultiActionTask implements Runnable {
    public final Object argument;
    public final int actionType;
    public final Object target;

    public MultiActionTask(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean condition;
        int actionType = this.actionType;
        Object argument = this.argument;
        Object target = this.target;
        switch (actionType) {
            case 0:
                MeasurementContext context = (MeasurementContext) target;
                context.core.ensureSetUp();
                AppConfigParcel app = (AppConfigParcel) argument;
                AppMeasurementCore appMeasurementCore = context.core;
                appMeasurementCore.getScheduler().checkOnWorkerThread();
                appMeasurementCore.verifyInitialized();
                z7.l_2.e(app.packageName);
                ConsentSettings settings = ConsentSettings.parse(app.consent);
                String packageName = app.packageName;
                // The stored settings are read before the save below, so the comparison sees the
                // old values.
                ConsentSettings stored = appMeasurementCore.getConsentSettings(packageName);
                appMeasurementCore.getLogger().debug.logWithValues(packageName, "Setting consent, package, consent", settings);
                appMeasurementCore.saveConsentSettings(packageName, settings);
                // Compares against the stored settings over the consent types present in the new
                // settings. When differsFrom reports a change, the core is told the consent was
                // updated.
                condition = settings.differsFrom(stored, (ConsentType[]) settings.values.keySet().toArray(new ConsentType[0]));
                if (condition) {
                    appMeasurementCore.onConsentUpdated(app);
                    return;
                }
                return;
            case 1:
                ServiceConnector connector = (ServiceConnector) target;
                IAppMeasurementService service = connector.service;
                AppMeasurementContext appMeasurementContext = connector.context;
                // Without a connected service, the launch is dropped and only logged.
                if (service == null) {
                    AppLogger appLogger = appMeasurementContext.logger;
                    AppMeasurementContext.requireInitialized(appLogger);
                    appLogger.error.logMessage("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    z7.l_2.h((AppConfigParcel) argument);
                    // After the launch call, the data store is reset, data is sent with a null
                    // second argument and activity is recorded. A RemoteException is logged and
                    // the steps after it are skipped.
                    service.onAppLaunch((AppConfigParcel) argument);
                    ((ServiceConnector) target).context.getDataStore().reset();
                    ((ServiceConnector) target).sendData(service, null, (AppConfigParcel) argument);
                    ((ServiceConnector) target).recordActivity();
                    return;
                } catch (RemoteException e) {
                    AppLogger appLogger2 = appMeasurementContext.logger;
                    AppMeasurementContext.requireInitialized(appLogger2);
                    appLogger2.error.logWithValue(e, "Failed to send app launch to the service");
                    return;
                }
            default:
                ConsentManager consentManager = ((AppMeasurementDynamiteService) target).c.consentManager;
                AppMeasurementContext.requireRegistered(consentManager);
                EventInterceptor eventInterceptor = (EventInterceptor) argument;
                consentManager.checkWorkerThread();
                consentManager.checkInitialized();
                // Replacing one interceptor with another is allowed only when none is set yet.
                // Passing null or the same interceptor skips the check, and null clears it.
                if (eventInterceptor != null && eventInterceptor != consentManager.eventInterceptor) {
                    condition = consentManager.eventInterceptor == null;
                    z7.l_2.k(condition, "EventInterceptor already set.");
                }
                consentManager.eventInterceptor = eventInterceptor;
                return;
        }
    }
}
