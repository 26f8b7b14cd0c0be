package base;

/**
 * The activity base under the name the splash screen uses.
 */
public abstract class ClickTarget extends ui.ClickTarget {
}
