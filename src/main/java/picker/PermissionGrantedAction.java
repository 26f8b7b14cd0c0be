package picker;

import gg.l_2;

import hg.k_2;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

/**
 * Callback that receives the permission result.
 */
public final class PermissionGrantedAction extends k_2 implements l_2 {
    public final ImagePickerActivity activity;

    public PermissionGrantedAction(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Loading starts only on TRUE; a denial leaves the picker without a loader.
        if (((Boolean) obj).booleanValue()) {
            this.activity.setupLoader();
        }
        return n.a;
    }
}
