/*
 * Zero-argument Kotlin function whose shared INSTANCE returns a new HomeEpoxyController on every
 * invoke, so each caller gets its own controller.
 */
package ixvelio.app.valvotec.screen.home.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeEpoxyControllerFactory extends Lambda implements Function0 {
    public static final HomeEpoxyControllerFactory INSTANCE = new HomeEpoxyControllerFactory();

    public HomeEpoxyControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HomeEpoxyController();
    }
}
