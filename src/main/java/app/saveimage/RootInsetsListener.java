package app.saveimage;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Gives the status bar spacer of the save dialog the height of the status bar, since the dialog
 * draws behind it.
 */
public final class RootInsetsListener implements View.OnApplyWindowInsetsListener {

    public final SaveImageDialog dialog;

    public RootInsetsListener(SaveImageDialog saveImageDialog) {
        this.dialog = saveImageDialog;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        View statusBar = this.dialog.getBinding().statusBar;
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Runs on every insets dispatch, so the spacer follows status bar height changes such as
        // rotation.
        params.height = insets.getSystemWindowInsetTop();
        statusBar.setLayoutParams(params);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
