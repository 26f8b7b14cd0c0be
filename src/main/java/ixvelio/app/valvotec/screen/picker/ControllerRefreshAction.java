/*
 * Reacts to paging load-state updates. Once appending reports the end of pagination, it asks the
 * activity's Epoxy controller to rebuild its models, so the list can add whatever follows the last
 * page.
 */
package ixvelio.app.valvotec.screen.picker;

import androidx.paging.CombinedLoadStates;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ControllerRefreshAction extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public ControllerRefreshAction(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        CombinedLoadStates loadStates = (CombinedLoadStates) value;
        Intrinsics.checkNotNullParameter(loadStates, "it");
        // Only the append state is checked; refresh and prepend changes never trigger a rebuild
        // here.
        if (loadStates.getAppend().getEndOfPaginationReached()) {
            EpoxyController controller = this.activity.imagePickerController;
            if (controller != null) {
                controller.requestModelBuild();
            } else {
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
