/*
 * Supplies the name prefix that the event factories in this package put before their fixed
 * suffixes.
 */
package analytics.events;

public interface PrefixedEvents {
    String getPrefix();
}
