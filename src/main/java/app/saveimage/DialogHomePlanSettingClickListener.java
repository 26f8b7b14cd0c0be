/*
 * Click handler shared by four screens, where kind picks the target class and the action: 0 for
 * CommonDialogFragment, 1 for HomeActivity, 2 for PremiumPlanActivity, and any other value for
 * SettingActivity. The stored target is cast at the start of its branch, so a kind that does not
 * match the object throws ClassCastException before any action runs. The home and settings
 * branches log a Firebase Analytics event before they act.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import common.ActionWrapper;
import common.OpenImagePickerAction;
import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHomePlanSettingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; for example, new DialogHomePlanSettingClickListener(settingActivity,
     * 3) takes the share branch because 3 falls through to default.
     */
    public final int kind;
    public final Object target;

    public DialogHomePlanSettingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) target;
                // A null target passes the cast but fails here, before any side effect.
                Intrinsics.checkNotNullParameter(commonDialogFragment, "this$0");
                // The dialog is dismissed before the negative action runs; with no action set, the
                // click only closes the dialog.
                commonDialogFragment.dismiss();
                DialogAction dialogAction = commonDialogFragment.negativeAction;
                if (dialogAction != null) {
                    dialogAction.onAction(commonDialogFragment.getDialog());
                    return;
                }
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                // Logged on every tap, whatever happens later with the permission request.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
                // The image picker opens only once the storage permissions are granted.
                homeActivity.dispatcher.requestPermissions(new ActionWrapper(new OpenImagePickerAction(homeActivity)));
                return;
            case 2:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) target;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                premiumPlanActivity.onBackPressed();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_SHARE", new Bundle());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=ixvelio.app.valvotec");
                intent.setType("text/plain");
                // A null chooser title leaves the title to the system.
                settingActivity.startActivity(Intent.createChooser(intent, null));
                // The flag is set as soon as the chooser is launched, whether or not the user
                // finishes a share. apply() writes it asynchronously to the same "snap_edit" file
                // that AppContext reads.
                IxveLioApplication.Companion.getAppContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_sharing", true).apply();
                return;
        }
    }
}
