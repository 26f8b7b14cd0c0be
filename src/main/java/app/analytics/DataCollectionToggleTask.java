/*
 * Runnable that records a new default data-collection setting on the shared measurement context.
 * It logs a debug line when the setting equals the previous default, and a warning when the
 * enabled state is unchanged or differs from the new default. It then has the consent manager
 * apply data collection.
 */
package app.analytics;

public final class DataCollectionToggleTask implements Runnable {
    public final ConsentManager consentManager;
    public final boolean defaultEnabled;

    public DataCollectionToggleTask(ConsentManager consentManager, boolean enabled) {
        this.consentManager = consentManager;
        this.defaultEnabled = enabled;
    }

    @Override
    public final void run() {
        ConsentManager consentManager = this.consentManager;
        // The enabled state is sampled before the default changes, so it can be compared
        // afterwards.
        boolean wasEnabled = consentManager.context.isEnabled();
        AppMeasurementContext appMeasurementContext = consentManager.context;
        Boolean bool = appMeasurementContext.defaultDataCollection;
        // A null default counts as false, so a first call with false logs the already-set line.
        boolean previousDefault = bool != null && appMeasurementContext.defaultDataCollection.booleanValue();
        consentManager.context.defaultDataCollection = Boolean.valueOf(this.defaultEnabled);
        if (previousDefault == this.defaultEnabled) {
            AppLogger appLogger = consentManager.context.logger;
            AppMeasurementContext.requireInitialized(appLogger);
            appLogger.debug.logWithValue(Boolean.valueOf(this.defaultEnabled), "Default data collection state already set to");
        }
        AppMeasurementContext current = consentManager.context;
        if (consentManager.context.isEnabled() == wasEnabled
                || consentManager.context.isEnabled() != (current.defaultDataCollection != null && current.defaultDataCollection.booleanValue())) {
            AppLogger appLogger2 = consentManager.context.logger;
            AppMeasurementContext.requireInitialized(appLogger2);
            appLogger2.warning.logWithValues(Boolean.valueOf(this.defaultEnabled), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
        }
        // This runs on every call, whether or not either log line fired.
        consentManager.applyDataCollection();
    }
}
