package picker;

import androidx.paging.CombinedLoadStates;

import com.airbnb.epoxy.EpoxyController;

import gg.l_2;

import hg.j_2;
import hg.k_2;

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
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        j_2.f(loadStates, "it");
        // Other load states leave the list as it is.
        if (loadStates.getAppend().getEndOfPaginationReached()) {
            EpoxyController controller = this.activity.imagePickerController;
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
