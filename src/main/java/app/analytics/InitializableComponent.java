/*
 * Base for components that must be set up exactly once. The constructor adds the component to the
 * measurement context's count. initialize() runs the subclass's onInitialize and, when that
 * returns false, notifies the context and sets the flag that checkInitialized tests.
 */
package app.analytics;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppMeasurementContext context) {
        super(context, 1);
        // Counted at construction, so every created component is included, whether or not it ever
        // initializes.
        measurement.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Components whose setup returns true report their own completion.
        if (!this.onInitialize()) {
            this.measurement.onComponentInitialized();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
