package analytics.events;

import android.os.Bundle;

import base.ValuePair;

import runtime.NullChecks;

/**
 * Template click events carry the chosen id under "template_id"; a null templateId fails at the
 * parameter check instead of producing an event with an empty parameter.
 */
public interface TemplateClickEvents extends PrefixedEvents {
    final class Factory {
        public static AnalyticsEvent templateEvent(TemplateClickEvents events, String templateId) {
            NullChecks.checkParameter(templateId, "templateId");
            String eventName = events.getPrefix() + "_CLICK_TEMPLATE";
            Bundle bundle = bundles.BundleFactory.create(new ValuePair<>("template_id", templateId));
            return new AnalyticsEvent(bundle, eventName);
        }
    }

    AnalyticsEvent templateEvent(String templateId);
}
