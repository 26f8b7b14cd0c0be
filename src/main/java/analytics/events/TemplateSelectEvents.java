package analytics.events;

/**
 * The events of the screen with the prefix "TEMPLATE_SELECT".
 */
public final class TemplateSelectEvents extends ScreenEvents {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final TemplateSelectEvents INSTANCE = new TemplateSelectEvents();

    private TemplateSelectEvents() {
        super("TEMPLATE_SELECT");
    }
}
