// Stand-in for ironSource's IronSource facade: no network; init completes at once, loads succeed at once, and shows report to the set listeners.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    private static final String TAG = "IronSource";

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {}

    public static void setMetaData(String key, String value) {
        // Only logged; the SDK hands this metadata on to its ad networks.
        Log.d(TAG, "setMetaData " + key + "=" + value);
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    /** There is no advertising id here: always the all-zero id a device reports when ad tracking is limited. */
    public static String getAdvertiserId(Context context) {
        return "00000000-0000-0000-0000-000000000000";
    }

    public static synchronized void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static synchronized void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /** Initializes at once: the listener is called before this returns. */
    public static void init(Context context, String appKey, InitializationListener listener) {
        Log.i(TAG, "init " + appKey);
        LevelPlayRewardedVideoListener rewarded;
        synchronized (IronSource.class) {
            rewarded = rewardedVideoListener;
        }
        if (rewarded != null) rewarded.onAdUnavailable();
        if (listener != null) listener.onInitializationComplete();
    }

    /**
     * Empty here, unlike the SDK, which tracks the foreground activity through these calls.
     */
    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    // ── Interstitials ──

    public static synchronized boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** The interstitial is ready at once; onAdReady is reported before this returns. */
    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener;
        synchronized (IronSource.class) {
            interstitialReady = true;
            listener = interstitialListener;
        }
        Log.i(TAG, "interstitial loaded");
        if (listener != null) listener.onAdReady(new AdInfo("interstitial", null));
    }

    /**
     * With a ready interstitial: reports opened, show succeeded, then closed, and the next show
     * needs a new load. Without one: reports show failed.
     */
    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener listener;
        boolean ready;
        synchronized (IronSource.class) {
            ready = interstitialReady;
            interstitialReady = false;
            listener = interstitialListener;
        }
        AdInfo info = new AdInfo("interstitial", placementName);
        Log.i(TAG, "showInterstitial " + placementName + (ready ? "" : " (not ready)"));
        if (listener == null) return;
        if (!ready) {
            listener.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW,
                    "no interstitial loaded"), info);
            return;
        }
        listener.onAdOpened(info);
        listener.onAdShowSucceeded(info);
        listener.onAdClosed(info);
    }

    // ── Banners ──

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads at once: the banner's listener gets onAdLoaded (onAdLoadFailed if destroyed) before this returns. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        Log.i(TAG, "loadBanner " + placementName);
        LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
        if (listener == null) return;
        if (banner.isDestroyed()) {
            listener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_DESTROYED, "banner destroyed"));
        } else {
            listener.onAdLoaded(new AdInfo("banner", placementName));
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) banner.destroy();
    }
}
