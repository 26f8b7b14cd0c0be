/*
 * Receives banner load results and toggles the picker's ad view. A failed load hides it and a
 * successful load shows it, each through a coroutine on the activity's lifecycle scope.
 */
package ixvelio.app.valvotec.screen.picker;

import androidx.lifecycle.LifecycleOwnerKt;

import app.valvotec.ads.BannerLoadCallback;

public final class BannerAdListener implements BannerLoadCallback {
    public final ImagePickerActivity activity;

    public BannerAdListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed() {
        // launchWhenStarted holds the view change until the activity is at least STARTED, so a
        // result that arrives while it is stopped is applied once it returns.
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new HideAdViewCoroutine(this.activity, null));
    }

    @Override
    public final void onAdLoaded() {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new ShowAdViewCoroutine(this.activity, null));
    }
}
