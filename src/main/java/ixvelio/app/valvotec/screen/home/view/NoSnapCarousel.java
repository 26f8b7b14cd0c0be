/*
 * Epoxy Carousel with snapping turned off: returning null from getSnapHelperFactory means no
 * SnapHelper is attached, so the row scrolls freely.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

import kotlin.jvm.internal.Intrinsics;

public final class NoSnapCarousel extends Carousel {
    public NoSnapCarousel() {
        super(null, null);
        throw null;
    }

    /**
     * The context constructor is the one that builds a working instance.
     */
    public NoSnapCarousel(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
