package app.valvotec.ads

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import timber.log.Timber

/**
 * The app shows no rewarded videos; their availability is only logged.
 */
class RewardedVideoListener : LevelPlayRewardedVideoListener {
    /**
     * adInfo is ignored. With no Timber tree planted, nothing is logged at all.
     */
    override fun onAdAvailable(adInfo: AdInfo?) {
        Timber.d("Rewarded video available")
    }

    override fun onAdUnavailable() {
        Timber.d("Rewarded video unavailable")
    }
}
