/*
 * Wraps the ironSource SDK for banners and interstitials, and decides for each ad spot whether ads
 * should appear at all. initialize must complete before loading or showing ads. It registers one
 * dispatcher that passes interstitial events to the callbacks queued in loadCallbacks and
 * showCallbacks, and each event empties its list. ensureInterstitialLoaded sets adsLoadedState to
 * true while a load is running, and showInterAds can wait up to ten seconds for it to return to
 * false. showInterAds returns false only when showing fails, and true when no ad is shown or the
 * ad closes.
 */
package app.valvotec.ads

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ixvelio.app.valvotec.R
import app.valvotec.repository.RemoteConfigRepository
import app.valvotec.prefs.AppContext

object IronSourceAdsManager {

    /**
     * Set only by the initialization listener, so a call to initialize made before the first one
     * completes also runs the whole setup.
     */
    private var initialized = false

    val isInitialized: Boolean get() = initialized

    private val loadCallbacks = ArrayList<InterstitialLoadCallback>()
    private val showCallbacks = ArrayList<InterstitialCallback>()

    suspend fun initialize(activity: Activity) {
        if (initialized) return
        // There is no failure path, so the caller stays suspended until onInitializationComplete
        // resumes it or the coroutine is cancelled.
        suspendCancellableCoroutine { cont ->
            // Privacy and consent flags to pass to ironSource Adaptors
            IronSource.setMetaData("do_not_sell", "true")
            IronSource.setMetaData("is_child_directed", "false")

            // AdMob
            IronSource.setMetaData("AdMob_TFCD", "false")
            IronSource.setMetaData("AdMob_TFUA", "false")
            IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_G")
            // Applovin
            IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false")
            // Facebook
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE")
            IronSource.setMetaData("META_Mixed_Audience", "true")
            // Full screen ads listeners
            IronSource.setLevelPlayInterstitialListener(InterstitialDispatcher())
            IronSource.setLevelPlayRewardedVideoListener(RewardedVideoListener())
            IronSource.setUserId(IronSource.getAdvertiserId(activity))


            IronSource.init(activity, activity.getString(R.string.ironsource_app_key), object : InitializationListener {
                override fun onInitializationComplete() {
                    initialized = true
                    cont.resume(Unit)
                }
            })
        }
    }

    /**
     * Read once, on first use, so later changes to adsGracePeriod are not seen.
     */
    private val configs by lazy { RemoteConfigRepository.adsGracePeriod.value }
    /**
     * Returns false when AdMob is disabled and true for a spot with no config. Otherwise the first
     * positive rule decides, checked in this order: session count, then time since opening on
     * first launch, then the number of saved images.
     */
    fun shouldShowAds(adSpot: String): Boolean {
        if (!RemoteConfigRepository.isAdMobEnabled) return false
        configs[adSpot]?.let {
            val sessionCount = AppContext.getLong(AppContext.getContext(), "SESSION_COUNTER")
            val numberSessionFreeAds = it.numberSessionFreeAds ?: 0L
            // With numberSessionFreeAds 3, sessions 1 to 3 show no ads and session 4 shows them.
            if (numberSessionFreeAds > 0L) {
                return sessionCount > numberSessionFreeAds
            } else {
                val freeAdsTimeMs = it.freeAdsTimeMs ?: 0L
                // The first_launch flag defaults to true when it is absent. With freeAdsTimeMs
                // 60000 and the app opened 45 s ago, this returns false.
                if (freeAdsTimeMs > 0 && AppContext.getBoolean("first_launch", true, AppContext.getContext())) {
                    val openTime = AppContext.getLong(AppContext.getContext(), "OPENED_APP_TIME")
                    return System.currentTimeMillis() - openTime > freeAdsTimeMs
                }
                val numberSaveFreeAds = it.numberSaveFreeAds ?: 0L
                if (numberSaveFreeAds > 0) {
                    val count = AppContext.getContext()
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0)
                    // With a threshold of 3 and 2 saved images, no ads are shown.
                    if (count < numberSaveFreeAds) return false
                }
                return true
            }
        }
        return true
    }

    @JvmStatic
    fun loadBanner(activity: Activity, adSpot: String, bannerCallback: BannerLoadCallback): IronSourceBannerLayout? {
        // No banner is created when the rules say no, so callers must handle null.
        if (!shouldShowAds(adSpot)) return null
        val bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        // The listener is attached before loading so that the load result reaches bannerCallback.
        bannerLayout.levelPlayBannerListener = BannerListenerAdapter(bannerCallback)
        IronSource.loadBanner(bannerLayout, adSpot)
        return bannerLayout
    }

    private val adsLoadedState = MutableStateFlow(false)
    private val pendingCallbacks = ArrayList<Any>()
    private val failedCallbacks = ArrayList<Any>()

    /**
     * Returns at once when no load is in flight; otherwise it suspends until
     * ensureInterstitialLoaded sets the state back to false.
     */
    private suspend fun waitAdsLoaded() {
        adsLoadedState.filter { !it }.first()
    }

    /** Universal manager for Interstitial ads */
    suspend fun showInterAds(adSpot: String, waitLoadAds: Boolean): Boolean {
        if (!shouldShowAds(adSpot)) {
            return true  // Bypass ads if shouldn't show
        }

        // The 10000 ms timeout stops a load that never reports back from blocking the caller;
        // after the timeout, the readiness check below runs as normal.
        if (waitLoadAds && !IronSource.isInterstitialReady()) {
            withTimeoutOrNull(10000) {
                waitAdsLoaded()
            }
        }

        // When no ad is ready, a load is started for a later call and the caller continues as if
        // the ad had been shown.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
            return true
        } else {
            // The callback is queued before showInterstitial so that a close or failure event can
            // find it.
            return suspendCancellableCoroutine { cont ->
                showCallbacks.add(InterstitialCallback(cont))
                IronSource.showInterstitial(adSpot)
            }
        }
    }

    /**
     * Resumes the suspended showInterAds call with true on close and false on show failure.
     */
    class InterstitialCallback(private val continuation: CancellableContinuation<Boolean>) :
        InterstitialListener {

        override fun onAdClosed() {
            continuation.resume(true)
        }

        override fun onAdShowFailed() {
            continuation.resume(false)
        }
    }

    /** Hands ironSource's interstitial events to the callbacks waiting for them, each once. */
    private class InterstitialDispatcher : LevelPlayInterstitialListener {
        override fun onAdReady(adInfo: AdInfo?) {
            takeAll(loadCallbacks).forEach { it.onSuccess() }
        }

        override fun onAdLoadFailed(error: IronSourceError?) {
            takeAll(loadCallbacks).forEach { it.onAdLoadFailed() }
        }

        override fun onAdClosed(adInfo: AdInfo?) {
            takeAll(showCallbacks).forEach { it.onAdClosed() }
        }

        override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
            takeAll(showCallbacks).forEach { it.onAdShowFailed() }
        }

        /**
         * Copies and clears the list under its lock, so each queued callback fires once and later
         * events find the list empty.
         */
        private fun <T> takeAll(callbacks: ArrayList<T>): List<T> = synchronized(callbacks) {
            callbacks.toList().also { callbacks.clear() }
        }
    }

    /**
     * Returns true at once when ads are disabled or an ad is already ready. Otherwise it suspends
     * until the dispatcher reports a load result.
     */
    suspend fun ensureInterstitialLoaded(): Boolean {
        if (!RemoteConfigRepository.isAdMobEnabled) return true
        if (IronSource.isInterstitialReady()) return true

        return suspendCancellableCoroutine { cont ->
            adsLoadedState.value = true
            loadCallbacks.add(object : InterstitialLoadCallback {
                override fun onSuccess() {
                    cont.resume(true)
                    adsLoadedState.value = false
                }

                override fun onAdLoadFailed() {
                    cont.resume(false)
                    adsLoadedState.value = false
                }
            })
            IronSource.loadInterstitial()
        }
    }
}
