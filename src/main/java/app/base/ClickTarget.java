package app.base;

/**
 * The activity base that BaseActivity extends.
 */
public abstract class ClickTarget extends base.ClickTarget {
}
