/*
 * Click handler for four screens, whose type picks the action: run the save dialog's new-image
 * callback, go back from the layer editor, pop the crop screen off the navigation back stack, or
 * open the premium plan screen from settings. The target is stored as Object and cast only inside
 * the matching branch. Type 2 is not listed, so like any other unlisted value it reaches the
 * settings branch.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * `type` selects the branch: 0 SaveImageDialog, 1 LayerEditorActivity, 3
 * CropImageFragment, any other value SettingActivity. A mismatched target throws
 * ClassCastException.
 */
public final class SaveEditorCropSettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SaveEditorCropSettingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SaveImageDialog saveImageDialog = (SaveImageDialog) this.target;
                Intrinsics.checkNotNullParameter(saveImageDialog, "this$0");
                // Read at click time; when no callback is set, the click does nothing.
                Function0<?> callback = saveImageDialog.onNewImageCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }

            case 1: {
                LayerEditorActivity layerEditorActivity = (LayerEditorActivity) this.target;
                Intrinsics.checkNotNullParameter(layerEditorActivity, "this$0");
                layerEditorActivity.onBackButtonClicked();
                break;
            }


            case 3: {
                CropImageFragment cropImageFragment = (CropImageFragment) this.target;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                // The boolean result of popBackStack is ignored, so the event below is logged
                // whether or not a destination was popped.
                NavHostFragment.findNavController(cropImageFragment).popBackStack();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("CROP_IMAGE_CLICK_BACK", new Bundle());
                break;
            }

            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_VALVOTEC_PRO", new Bundle());
                Intent intent = new Intent(settingActivity, PremiumPlanActivity.class);
                // Sent as the "source" extra of the launch intent; reading it is left to
                // PremiumPlanActivity.
                intent.putExtra("source", "setting_premium_plan");
                settingActivity.startActivity(intent);
                break;
            }

        }
    }
}
