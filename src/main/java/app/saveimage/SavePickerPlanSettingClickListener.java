/*
 * Click handler shared by four screens, chosen by type: 0 runs the save dialog's share callback, 1
 * goes back from the image picker, 2 restores purchases on the premium plan screen, and any other
 * value closes settings. The stored target is cast to the branch's class, so a type that does not
 * match throws ClassCastException.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import premium.plan.PremiumPlanFragment;
import premium.plan.PremiumPlanViewModel;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SavePickerPlanSettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SavePickerPlanSettingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SaveImageDialog saveImageDialog = (SaveImageDialog) this.target;
                Intrinsics.checkNotNullParameter(saveImageDialog, "this$0");
                // Optional: a null callback makes the click do nothing, and the dialog is not
                // dismissed either way.
                Function0<?> callback = saveImageDialog.onShareCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }

            case 1: {
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                // Goes through the activity's back handling rather than finish(), so any back
                // behaviour the picker defines still applies.
                imagePickerActivity.onBackPressed();
                break;
            }


            case 2: {
                PremiumPlanFragment premiumPlanFragment = (PremiumPlanFragment) this.target;
                Intrinsics.checkNotNullParameter(premiumPlanFragment, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle());
                ((PremiumPlanViewModel) premiumPlanFragment.viewModelLazy.getValue()).queryPurchased();
                break;
            }

            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Closes settings directly, with no analytics event.
                settingActivity.finish();
                break;
            }

        }
    }
}
