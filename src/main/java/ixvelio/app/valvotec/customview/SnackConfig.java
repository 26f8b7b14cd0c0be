package ixvelio.app.valvotec.customview;

import android.view.ViewGroup;
import android.view.animation.Animation;

import analytics.events.AnalyticsEvent;

/**
 * A snack message shown over a screen: its colour resource, message and icon, the events it logs
 * (shown, dismissed by itself, closed by a tap), and once shown its view, the root it sits in and
 * its fade animations.
 */
public final class SnackConfig {
    public final int color;
    public final String message;
    public final int icon;
    public final AnalyticsEvent launchEvent;
    public final AnalyticsEvent autoDismissEvent;
    public final AnalyticsEvent dismissEvent;
    /**
     * Null until the snack is shown. Set together with rootView.
     */
    public SnackMessageView snackMessageView;
    public ViewGroup rootView;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    public static final class SnackConfigBuilder {
        public int color;
        public String message;
        public int icon;
        public AnalyticsEvent launchEvent;
        public AnalyticsEvent autoDismissEvent;
        public AnalyticsEvent tapCloseEvent;
    }

    public SnackConfig(SnackConfigBuilder builder) {
        this.color = builder.color;
        this.message = builder.message;
        this.icon = builder.icon;
        this.launchEvent = builder.launchEvent;
        this.autoDismissEvent = builder.autoDismissEvent;
        // The builder's tapCloseEvent is stored as dismissEvent, which the close action logs.
        this.dismissEvent = builder.tapCloseEvent;
    }

    /**
     * Fades the snack out and takes it off the root; a snack not shown is left alone.
     */
    public final void hide() {
        final SnackMessageView view = this.snackMessageView;
        final ViewGroup root = this.rootView;
        // The view's parent must still be this root. A second hide, or a view already taken off or
        // moved elsewhere, returns here.
        if (view == null || root == null || view.getParent() != root) {
            return;
        }
        if (fadeOutAnimation != null) {
            view.startAnimation(fadeOutAnimation);
        }
        // The view is removed right after the fade-out starts, without waiting for the animation
        // to end.
        root.removeView(view);
    }
}
