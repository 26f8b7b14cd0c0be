/*
 * A one-argument function run with the snack's root, which the body ignores; everything comes from
 * config, whose snackMessageView must already be set. It pins the view to the bottom of a
 * FrameLayout, starts the fade-in if one is set, and schedules a timed hide.
 */
package ixvelio.app.valvotec.customview;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import analytics.events.AnalyticsEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Shows a snack once its root has been laid out: at the bottom, faded in, and taken away again
 * after a few seconds unless closed first.
 */
public final class SnackShowAction implements Function1<Object, Unit> {
    /**
     * 3000 ms, so the snack stays for 3 s.
     */
    public static final long SHOW_MILLIS = 3000L;
    public final SnackConfig config;
    public final LayerEditorActivity activity;

    public SnackShowAction(SnackConfig config, LayerEditorActivity activity) {
        this.config = config;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object root) {
        final SnackConfig snackConfig = this.config;
        View view = snackConfig.snackMessageView;
        // Only a FrameLayout parent gets bottom gravity; other parents keep their own placement.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
            view.requestLayout();
        }
        if (snackConfig.fadeInAnimation != null) {
            view.startAnimation(snackConfig.fadeInAnimation);
        }
        view.postDelayed(() -> {
            // A snack already taken off its root has no parent, so the timer neither hides it
            // again nor logs the auto-dismiss event.
            if (snackConfig.snackMessageView.getParent() != null) {
                snackConfig.hide();
                AnalyticsEvent autoDismissEvent = snackConfig.autoDismissEvent;
                if (autoDismissEvent != null) {
                    autoDismissEvent.log();
                }
            }
        }, SHOW_MILLIS);
        return Unit.INSTANCE;
    }
}
