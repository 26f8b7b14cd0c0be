package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Model click listener shared by the picker's tiles; kind 4 is the camera tile and 5 the
 * empty-album tile, both of which open the camera.
 */
public final class PickerTileClickListener implements OnModelClickListener {
    public final Object target;
    public final int kind;

    public PickerTileClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(EpoxyModel model, Object holder, View view, int position) {
        switch (kind) {
            case 4:
                // The casts throw ClassCastException if the model and holder are not the camera
                // types.
                ImagePickerController.onCameraItemClick((ImagePickerController) target, (CameraModel) model,
                        (CameraModelBase.Holder) holder, view, position);
                return;
            // Every kind other than 4 comes here, not only 5, so any other kind is treated as the
            // empty-album tile.
            default:
                ImagePickerController.onEmptyItemClick((ImagePickerController) target, (EmptyImageModel) model,
                        (EmptyImageModelBase.Holder) holder, view, position);
        }
    }
}
