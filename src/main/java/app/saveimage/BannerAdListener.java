/*
 * Passed to the banner loader, it turns load results into view changes on the dialog. Each
 * callback launches a job with launchWhenStarted in the scope returned for the dialog, hiding
 * adView on failure and showing it on success.
 */
package app.saveimage;

import analytics.events.TemplateEditorEvents;

import app.valvotec.ads.BannerLoadCallback;

public final class BannerAdListener implements BannerLoadCallback {

    public final SaveImageDialog dialog;

    public BannerAdListener(SaveImageDialog saveImageDialog) {
        this.dialog = saveImageDialog;
    }

    @Override
    public final void onAdLoadFailed() {
        SaveImageDialog target = this.dialog;
        TemplateEditorEvents.scopeOf(target).launchWhenStarted(new HideBannerAdJob(target, null));
    }

    @Override
    public final void onAdLoaded() {
        SaveImageDialog target = this.dialog;
        TemplateEditorEvents.scopeOf(target).launchWhenStarted(new ShowBannerAdJob(target, null));
    }
}
