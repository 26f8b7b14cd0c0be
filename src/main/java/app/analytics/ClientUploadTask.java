/*
 * Runnable that passes one app's configuration to the measurement core for processing, after
 * running the core's setup, its scheduler worker-thread check and its initialization check, in
 * that order.
 */
package app.analytics;

public final class ClientUploadTask implements Runnable {
    public final MeasurementContext clientHolder;
    public final AppConfigParcel request;

    public ClientUploadTask(MeasurementContext context, AppConfigParcel app) {
        this.clientHolder = context;
        this.request = app;
    }

    @Override
    public final void run() {
        MeasurementContext context = this.clientHolder;
        // ensureSetUp comes before getScheduler so the checks below run against a set-up core.
        context.core.ensureSetUp();
        AppMeasurementCore appMeasurementCore = context.core;
        appMeasurementCore.getScheduler().checkOnWorkerThread();
        appMeasurementCore.verifyInitialized();
        AppConfigParcel appConfigParcel = this.request;
        z7.l_2.e(appConfigParcel.packageName);
        appMeasurementCore.processApp(appConfigParcel);
    }
}
