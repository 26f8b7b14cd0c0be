/*
 * Wraps one MarkerInterface service and rejects null at construction.
 */
package app.analytics;

import util.Preconditions;

public final class ServiceHolder {
    public final MarkerInterface service;

    public ServiceHolder(MarkerInterface service) {
        Preconditions.checkNotNull(service);
        this.service = service;
    }
}
