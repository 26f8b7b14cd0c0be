/*
 * Component whose setup does nothing and returns false, so initialize() marks it initialized at
 * once.
 */
package app.analytics;

public final class DisabledComponent extends InitializableComponent {

    public DisabledComponent(AppMeasurementContext appMeasurementContext) {
        super(appMeasurementContext);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
