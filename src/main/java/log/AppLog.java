package log;

/**
 * The app's logging under the name the image picker uses.
 */
public final class AppLog {

    public static void tag(String tag) {
        logging.AppLog.tag(tag);
    }

    public static void e(Throwable throwable) {
        logging.AppLog.e(throwable);
    }

    public static void e(Throwable throwable, String message) {
        logging.AppLog.e(throwable, message);
    }
}
