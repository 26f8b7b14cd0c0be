// Stand-in for ironSource's LevelPlayBannerListener: the banner load callbacks the stand-in IronSource reports (no-ops unless overridden).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayBannerListener {
    /**
     * Default no-op bodies here; in the SDK these methods are abstract and must each be
     * overridden.
     */
    default void onAdLoaded(AdInfo adInfo) {}

    default void onAdLoadFailed(IronSourceError error) {}
}
