/*
 * Zero-argument function that does nothing and returns Unit, shared through the single INSTANCE so
 * callers need not allocate one.
 */
package ixvelio.app.valvotec.screen.premium;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
