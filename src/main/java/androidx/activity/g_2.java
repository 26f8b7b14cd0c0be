package androidx.activity;

import android.view.View;

/**
 * Runnable posted after a debounced click: kind 2 makes the clicked view clickable again.
 */
public final class g_2 implements Runnable {
    public final View view;

    public g_2(View view, int kind) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
