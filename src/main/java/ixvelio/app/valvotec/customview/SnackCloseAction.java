/*
 * Kotlin no-argument callback that hides its SnackConfig and then logs that config's dismiss event
 * if one is set. It returns Unit to fit Function0.
 */
package ixvelio.app.valvotec.customview;

import analytics.events.AnalyticsEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SnackCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final SnackConfig config;

    public SnackCloseAction(SnackConfig snackConfig) {
        // The 0 passed here is the lambda's arity, matching Function0.
        super(0);
        this.config = snackConfig;
    }

    @Override
    public final Unit invoke() {
        SnackConfig snackConfig = this.config;
        snackConfig.hide();
        AnalyticsEvent dismissEvent = snackConfig.dismissEvent;
        if (dismissEvent != null) {
            dismissEvent.log();
        }
        return Unit.INSTANCE;
    }
}
