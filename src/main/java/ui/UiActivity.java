package ui;

/**
 * The activity base under the name the home screen's binding factory uses.
 */
public abstract class UiActivity extends app.base.AppActivity {
}
