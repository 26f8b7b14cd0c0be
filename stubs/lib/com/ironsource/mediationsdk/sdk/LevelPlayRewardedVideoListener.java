// Stand-in for ironSource's LevelPlayRewardedVideoListener: the stand-in serves no rewarded videos, so it only ever reports onAdUnavailable.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayRewardedVideoListener {
    /**
     * Default no-op bodies here; in the SDK these methods are abstract and must each be
     * overridden.
     */
    default void onAdAvailable(AdInfo adInfo) {}

    default void onAdUnavailable() {}
}
