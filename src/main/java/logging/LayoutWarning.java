package logging;

/**
 * Logged when the cut-out image is drawn before it has been laid out.
 */
public final class LayoutWarning extends Exception {
}
