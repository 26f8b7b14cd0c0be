/*
 * EpoxyRecyclerView for the home list. It owns one HomeEpoxyController, created lazily by
 * HomeEpoxyControllerFactory, and installs it with 12dp item spacing during construction.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEpoxyRecyclerView extends EpoxyRecyclerView {
    public final Lazy homeServiceController;

    public HomeEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // The Lazy must be assigned before setController, because getHomeServiceEpoxyController
        // reads it; the next line forces the controller to be created right away.
        this.homeServiceController = LazyKt.lazy(HomeEpoxyControllerFactory.INSTANCE);
        this.setController(this.getHomeServiceEpoxyController());
        this.setItemSpacingDp(12);
    }

    public final HomeEpoxyController getHomeServiceEpoxyController() {
        return (HomeEpoxyController)this.homeServiceController.getValue();
    }
}
