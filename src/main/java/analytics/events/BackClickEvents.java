/*
 * Builds the back-click analytics event, named as the implementer's prefix followed by
 * "_CLICK_BACK", with an empty parameter bundle.
 */
package analytics.events;

public interface BackClickEvents extends PrefixedEvents {
    final class Factory {
        public static AnalyticsEvent create(BackClickEvents events) {
            return new AnalyticsEvent(events.getPrefix() + "_CLICK_BACK");
        }
    }
}
