/*
 * Click handler whose type picks the target and the action: 0 runs the save dialog's home
 * callback, 1 confirms a crop in CropImageFragment, and any other value opens a feedback mail from
 * SettingActivity. Each branch casts the stored target to the class it needs, so a mismatched type
 * throws ClassCastException. The crop branch hands the work to a coroutine in the view model's
 * scope and returns at once.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.valvotec.util.AppUtils;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.valvotec.databinding.FragmentCropBinding;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.crop.CropBitmapCoroutine;
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment;
import ixvelio.app.valvotec.screen.removebg.crop.CropImageViewModel;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class SaveCropSettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SaveCropSettingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SaveImageDialog saveImageDialog = (SaveImageDialog) this.target;
                Intrinsics.checkNotNullParameter(saveImageDialog, "this$0");
                // onHomeCallback is optional. When it is null the click has no effect.
                Function0<Unit> callback = saveImageDialog.onHomeCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }

            case 1: {
                CropImageFragment cropImageFragment = (CropImageFragment) this.target;
                Intrinsics.checkNotNullParameter(cropImageFragment, "this$0");
                FragmentCropBinding binding = cropImageFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The rectangle is read before the coroutine starts, so later moves of the crop
                // frame do not change this crop.
                Rect croppedRect = binding.cropImageView.getCropRect();
                CropImageViewModel viewModel = cropImageFragment.getViewModel();
                // Launched in viewModelScope, so the work is tied to the view model rather than to
                // the fragment's view, and it is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropBitmapCoroutine(croppedRect, viewModel, null));
                // Logged right after the launch, before the crop work has finished.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("CROP_IMAGE_CLICK_DONE", new Bundle());
                break;
            }

            default : {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_FEEDBACK", new Bundle());
                // The version text is passed as the format argument of the subject string
                // resource.
                String subject = settingActivity.getString(R.string.rating_email_subject, "1.3.2");
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                AppUtils.sendFeedbackMail(settingActivity, subject);
                break;
            }
        }
    }
}
