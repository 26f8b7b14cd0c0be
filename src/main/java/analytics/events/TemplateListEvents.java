package analytics.events;

/**
 * The events of the screen with the prefix "TEMPLATE_LIST".
 */
public final class TemplateListEvents extends ScreenEvents {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final TemplateListEvents INSTANCE = new TemplateListEvents();

    private TemplateListEvents() {
        super("TEMPLATE_LIST");
    }
}
