/*
 * Sends an image picked on home on to background removal. The picker's result is checked, then its
 * image uri and sample flag are copied into an intent for RemovingBackgroundActivity. That intent
 * goes out through the activity's removeBgLauncher, whose own callback receives the cut-out.
 */
package ixvelio.app.valvotec.screen.home.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

/**
 * Takes the image picked on home and starts background removal with it; the cut-out comes back
 * through removeBgLauncher. A cancelled pick does nothing.
 */
public final class PickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;

    public PickResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A result code other than OK, or a result with no intent, ends here, so only a confirmed
        // pick goes on.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
        intent.setData(uri);
        // The sample flag is passed through as the picker set it; a result that lacks it counts as
        // false.
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", data.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
        activity.removeBgLauncher.launch(intent);
    }
}
