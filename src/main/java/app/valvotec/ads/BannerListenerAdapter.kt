package app.valvotec.ads

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

/**
 * Passes a banner's load result from ironSource on to the screen's callback.
 */
class BannerListenerAdapter(private val bannerCallback: BannerLoadCallback) : LevelPlayBannerListener {
    /**
     * adInfo is dropped; the callback only learns that a banner loaded.
     */
    override fun onAdLoaded(adInfo: AdInfo?) {
        bannerCallback.onAdLoaded()
    }

    /**
     * The error is dropped, so the callback cannot tell why loading failed.
     */
    override fun onAdLoadFailed(error: IronSourceError?) {
        bannerCallback.onAdLoadFailed()
    }
}
