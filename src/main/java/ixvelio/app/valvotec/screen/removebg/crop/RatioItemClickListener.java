package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;

/**
 * Click on one ratio item: handed to the controller with the item's ratio.
 */
public final class RatioItemClickListener implements View.OnClickListener {
    public final RatioEpoxyController controller;
    public final Ratio ratio;

    public RatioItemClickListener(RatioEpoxyController controller, Ratio ratio) {
        this.controller = controller;
        this.ratio = ratio;
    }

    @Override
    public final void onClick(View view) {
        // The ratio is fixed when the listener is built, so each item needs its own listener
        // instance.
        RatioEpoxyController.onRatioItemClick(controller, ratio, view);
    }
}
