package app.prefs;

import android.view.View;

/**
 * Runnable posted after a debounced click: makes the clicked view clickable again.
 */
public final class ClickableAgainRunnable implements Runnable {
    public final View view;

    public ClickableAgainRunnable(View view) {
        this.view = view;
    }

    /**
     * Holds the view strongly until this runs or is removed from the queue.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
