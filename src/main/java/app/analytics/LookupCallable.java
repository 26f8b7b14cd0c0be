/*
 * Packages a keyed lookup as a Callable: each call first readies the owner's component, checks
 * that its store is initialized, and only then reads the store's value for the key.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final MeasurementContext owner;
    public final String key;

    public LookupCallable(MeasurementContext context, String key) {
        this.owner = context;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        this.owner.component.ensureReady();
        MeasurementStore store = this.owner.component.store;
        ComponentBuilder.checkInitialized(store);
        return store.getValue(this.key);
    }
}
