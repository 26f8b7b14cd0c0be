package ixvelio.app.valvotec.screen.picker;

import ixvelio.app.valvotec.R;

/**
 * Tile shown in place of the camera tile when the album has no images; it opens the camera too.
 */
public abstract class EmptyImageModelBase extends CameraModelBase {
    @Override
    protected int getDefaultLayout() {
        // Only the layout differs. The click listener, bind and unbind come from CameraModelBase.
        return R.layout.image_picker_empty_item_view;
    }
}
