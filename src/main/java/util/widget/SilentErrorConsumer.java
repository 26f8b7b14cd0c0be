/*
 * Holds a string-join helper and an error consumer that reads the error's message and then ignores
 * it.
 */
package util.widget;

public final class SilentErrorConsumer implements callbacks.Consumer {
    public static String concat(String first, String second) {
        // A null first argument throws NullPointerException, while a null second argument is
        // appended as the text "null".
        return new StringBuilder(first).append(second).toString();
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).getMessage();
    }
}
