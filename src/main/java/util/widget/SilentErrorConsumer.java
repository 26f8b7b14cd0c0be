package util.widget;

/**
 * Consumer for error streams; it reads the message and discards it, so errors are swallowed.
 */
public final class SilentErrorConsumer implements callbacks.Consumer {
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).getMessage();
    }
}
