/*
 * Click handler for two targets: type 0 cancels the save dialog, and any other value opens the
 * terms and policy page from settings. The target is cast inside the branch, so a type that does
 * not match its object throws ClassCastException.
 */
package app.saveimage;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SaveSettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SaveSettingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                SaveImageDialog saveImageDialog = (SaveImageDialog) this.target;
                Intrinsics.checkNotNullParameter(saveImageDialog, "this$0");
                saveImageDialog.dismiss();
                // The cancel callback runs after dismiss(), and only when one is set.
                Function0<?> callback = saveImageDialog.onCancelCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }


            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_POLICY", new Bundle());
                // The page address comes from a string resource and is opened with ACTION_VIEW, so
                // the system picks the app that shows it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingActivity.getString(R.string.terms_and_policy_url)));
                // Any exception from startActivity, such as no app able to open the page, is
                // caught, and the click then has no visible effect.
                try {
                    settingActivity.startActivity(intent);
                } catch (Exception ignore) {
                }
                break;
            }

        }
    }
}
