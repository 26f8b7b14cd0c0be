/*
 * Builds the template-click event, named as the prefix plus "_CLICK_TEMPLATE", with the clicked id
 * in the bundle under "template_id". A null templateId fails the Kotlin null check before any
 * event is built, so no event with a missing id is ever created.
 */
package analytics.events;

import android.os.Bundle;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

public interface TemplateClickEvents extends PrefixedEvents {
    final class Factory {
        public static AnalyticsEvent templateEvent(TemplateClickEvents events, String templateId) {
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            String eventName = events.getPrefix() + "_CLICK_TEMPLATE";
            // With a prefix of "X" and id "t1", the result is event "X_CLICK_TEMPLATE" with bundle
            // {template_id=t1}.
            Bundle bundle = BundleKt.bundleOf(new Pair<>("template_id", templateId));
            return new AnalyticsEvent(bundle, eventName);
        }
    }

    AnalyticsEvent templateEvent(String templateId);
}
