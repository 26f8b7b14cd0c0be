/*
 * A zero-argument Kotlin function bound to one HomeActivity. Each call builds an explicit intent
 * for ImagePickerActivity, hands it to the activity's launcher instead of calling startActivity,
 * and returns Unit.
 */
package common;

import android.content.Intent;

import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the image picker from home; the picked image comes back through imagePickerLauncher.
 */
public final class OpenImagePickerAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenImagePickerAction(HomeActivity activity) {
        // The 0 passed to Lambda is its arity, which matches Function0's empty invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        activity.imagePickerLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
