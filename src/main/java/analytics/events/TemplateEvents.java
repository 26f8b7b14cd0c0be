/*
 * Extends template clicks and launch with a template screen's remaining events: more-template,
 * see-all, pro-button and setting clicks. Each factory method joins the implementer's prefix to a
 * fixed suffix. The two category events put the category id in the bundle under
 * "template_category". The pro-button and setting events send an empty bundle.
 */
package analytics.events;

import android.os.Bundle;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

public interface TemplateEvents extends TemplateClickEvents, LaunchEvents {
    final class Factory {
        /**
         * Uses the same "template_category" key as seeAllTemplateEvent, so the two events differ
         * only by name and can be compared per category.
         */
        public static AnalyticsEvent moreTemplateEvent(TemplateEvents events, String categoryId) {
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            String eventName = events.getPrefix() + "_CLICK_MORE_TEMPLATE";
            Bundle bundle = BundleKt.bundleOf(new Pair<>("template_category", categoryId));
            return new AnalyticsEvent(bundle, eventName);
        }

        /**
         * Like settingEvent, this event carries no parameters; only its name differs.
         */
        public static AnalyticsEvent proButtonEvent(TemplateEvents events) {
            return new AnalyticsEvent(events.getPrefix() + "_CLICK_BUTTON_PRO");
        }

        public static AnalyticsEvent seeAllTemplateEvent(TemplateEvents events, String categoryId) {
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            String eventName = events.getPrefix() + "_CLICK_SEE_ALL_TEMPLATE";
            Bundle bundle = BundleKt.bundleOf(new Pair<>("template_category", categoryId));
            return new AnalyticsEvent(bundle, eventName);
        }

        public static AnalyticsEvent settingEvent(TemplateEvents events) {
            return new AnalyticsEvent(events.getPrefix() + "_CLICK_SETTING");
        }
    }

    AnalyticsEvent moreTemplateEvent(String categoryId);

    AnalyticsEvent proButtonEvent();

    AnalyticsEvent seeAllTemplateEvent(String categoryId);

    AnalyticsEvent settingEvent();
}
