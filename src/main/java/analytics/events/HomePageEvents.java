package analytics.events;

/**
 * The events of the screen with the prefix "HOMEPAGE".
 */
public final class HomePageEvents extends ScreenEvents {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final HomePageEvents INSTANCE = new HomePageEvents();

    private HomePageEvents() {
        super("HOMEPAGE");
    }
}
