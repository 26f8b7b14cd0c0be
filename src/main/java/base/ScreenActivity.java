package base;

/**
 * The activity base under the name the splash screen uses.
 */
public abstract class ScreenActivity extends ui.UiActivity {
}
