/*
 * Decides whether the installed Play Store package is new enough for the Install Referrer feature.
 * It compares the package's versionCode against a fixed minimum. Every failure path logs a warning
 * and answers false: a missing PackageManager wrapper or any exception thrown during the lookup,
 * including a package that is not installed. Only a successful lookup that meets the threshold
 * returns true.
 */
package app.analytics;

import wrappers.PackageManagerProvider;
import wrappers.PackageManagerWrapper;

public final class PlayStoreVersionCheck {
    public final AppMeasurementContext measurement;

    public PlayStoreVersionCheck(ComponentBuilder builder) {
        this.measurement = builder.measurement;
    }

    public final boolean isPlayStoreVersionSufficient() {
        try {
            PackageManagerWrapper wrapper = PackageManagerProvider.get(this.measurement.context);
            if (wrapper == null) {
                AppLogger logger = this.measurement.logger;
                // The logger is checked through requireInitialized before each use, on this path
                // and in the catch block.
                AppMeasurementContext.requireInitialized(logger);
                logger.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            int versionCode = wrapper.getPackageInfo(128,"com.android.vending").versionCode;
            
            // The comparison is inclusive, so a versionCode exactly equal to the minimum passes.
            return (versionCode >= 80837300);
        } catch (Exception e) {
            AppLogger logger = this.measurement.logger;
            AppMeasurementContext.requireInitialized(logger);
            logger.warn.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
