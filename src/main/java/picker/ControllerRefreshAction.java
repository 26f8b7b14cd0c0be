package picker;

import com.airbnb.epoxy.q_2;

import gg.l_2;

import hg.j_2;
import hg.k_2;

import o1.x_2;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

/**
 * Rebuilds the picker models when the paging load state flag checked here is set.
 */
public final class ControllerRefreshAction extends k_2 implements l_2 {
    public final ImagePickerActivity activity;

    public ControllerRefreshAction(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        x_2 loadStates = (x_2) obj;
        j_2.f(loadStates, "it");
        // Other load states leave the list as it is.
        if (loadStates.c.a) {
            q_2 controller = this.activity.imagePickerController;
            if (controller != null) {
                controller.requestModelBuild();
            } else {
                // A controller that was never set is reported as an uninitialised property and
                // throws.
                j_2.l("imagePickerController");
                throw null;
            }
        }
        return n.a;
    }
}
