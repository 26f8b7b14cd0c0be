/*
 * Callback for the permission result. When it receives true it calls the activity's setupLoader;
 * when it receives false it does nothing.
 */
package ixvelio.app.valvotec.screen.picker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PermissionGrantedAction extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public PermissionGrantedAction(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            this.activity.setupLoader();
        }
        return Unit.INSTANCE;
    }
}
