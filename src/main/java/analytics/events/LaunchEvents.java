/*
 * Builds a screen's launch event, named as its prefix followed by "_LAUNCH", with an empty
 * parameter bundle.
 */
package analytics.events;

public interface LaunchEvents extends PrefixedEvents {
    final class Factory {
        public static AnalyticsEvent launchEvent(LaunchEvents events) {
            return new AnalyticsEvent(events.getPrefix() + "_LAUNCH");
        }
    }

    AnalyticsEvent launchEvent();
}
