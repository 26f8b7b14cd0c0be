/*
 * Base of every screen's event set. A subclass only passes its prefix to the constructor, and
 * every event method is final. Each method hands this screen object to a static Factory on
 * LaunchEvents, TemplateClickEvents or TemplateEvents, which builds the event.
 */
package analytics.events;

/**
 * A screen's event names: every event of the screen starts with its prefix, e.g. "HOME_LAUNCH"
 * for the prefix "HOME".
 */
public abstract class ScreenEvents implements TemplateEvents, BackClickEvents {
    /**
     * Set once in the constructor and returned unchanged by getPrefix, so the field and the getter
     * always agree.
     */
    public final String prefix;

    protected ScreenEvents(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final String getPrefix() {
        return prefix;
    }

    @Override
    public final AnalyticsEvent launchEvent() {
        return LaunchEvents.Factory.launchEvent(this);
    }

    @Override
    public final AnalyticsEvent templateEvent(String templateId) {
        return TemplateClickEvents.Factory.templateEvent(this, templateId);
    }

    @Override
    public final AnalyticsEvent moreTemplateEvent(String categoryId) {
        return TemplateEvents.Factory.moreTemplateEvent(this, categoryId);
    }

    @Override
    public final AnalyticsEvent proButtonEvent() {
        return TemplateEvents.Factory.proButtonEvent(this);
    }

    @Override
    public final AnalyticsEvent seeAllTemplateEvent(String categoryId) {
        return TemplateEvents.Factory.seeAllTemplateEvent(this, categoryId);
    }

    @Override
    public final AnalyticsEvent settingEvent() {
        return TemplateEvents.Factory.settingEvent(this);
    }
}
