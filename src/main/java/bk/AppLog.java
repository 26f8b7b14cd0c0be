package bk;

/**
 * The app's logging under the name BaseActivity uses.
 */
public final class AppLog {
    public static final logging.AppLog logger = logging.AppLog.logger;
}
