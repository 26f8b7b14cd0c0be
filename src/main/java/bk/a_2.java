package bk;

import timber.log.Timber;

/**
 * The Timber logger: j tags the next line, g reports a failure, e a failure with a message.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    public final void j(String tag) {
        Timber.tag(tag);
    }

    public final void g(Throwable throwable) {
        Timber.e(throwable);
    }

    public final void e(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
