package app.base;

/**
 * The activity base that BaseActivity extends.
 */
public abstract class ActivityBase extends base.ScreenActivity {
}
