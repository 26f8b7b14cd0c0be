package logging;

import timber.log.Timber;

/**
 * The app's logging, written through Timber: tag names the next line, log writes a debug line,
 * e and w report a failure; instance, shared and logger report failures too, and tree writes
 * tagged messages.
 */
public final class AppLog {
    public static final AppLog instance = new AppLog();
    public static final AppLog shared = instance;
    public static final AppLog logger = instance;
    public static final AppLogTree tree = new AppLogTree();

    public static void tag(String tag) {
        Timber.tag(tag);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void e(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void w(Throwable throwable) {
        Timber.w(throwable);
    }

    public final void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public final void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public final void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static final class AppLogTree {
        public final void tag(String tag) {
            Timber.tag(tag);
        }

        public final void error(String message) {
            Timber.e(message);
        }

        public final void warn(String message) {
            Timber.w(message);
        }
    }
}
