/*
 * A zero-argument function that returns a new, empty RatioEpoxyController on each call; the
 * fragment passes the shared INSTANCE to its lazy holder, so it gets one controller.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("ALL")
public final class DefaultRatioControllerFactory extends Lambda implements Function0 {
    public static final DefaultRatioControllerFactory INSTANCE = new DefaultRatioControllerFactory();

    public DefaultRatioControllerFactory() {
        super(0);
    }

    @Override
    public final RatioEpoxyController invoke() {
        return new RatioEpoxyController();
    }
}
