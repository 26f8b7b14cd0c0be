/*
 * Immutable holder for a named value with its origin, category and timestamp. The constructor
 * checks name and category with checkNotEmpty and value with checkNotNull before storing them.
 * Origin and timestamp are stored without any checks.
 */
package app.analytics;

import util.Preconditions;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final String category;
    public final long timestamp;
    public final Object value;

    public EventRecord(String name, String origin, String category, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(category);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.category = category;
        this.timestamp = timestamp;
        this.value = value;
    }
}
