// Stand-in for ironSource's LevelPlayInterstitialListener: the interstitial callbacks the stand-in IronSource reports (all no-ops unless overridden).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayInterstitialListener {
    /**
     * Default no-op bodies here; in the SDK these methods are abstract and must each be
     * overridden.
     */
    default void onAdReady(AdInfo adInfo) {}

    default void onAdLoadFailed(IronSourceError error) {}

    default void onAdOpened(AdInfo adInfo) {}

    default void onAdShowSucceeded(AdInfo adInfo) {}

    default void onAdShowFailed(IronSourceError error, AdInfo adInfo) {}

    default void onAdClosed(AdInfo adInfo) {}
}
