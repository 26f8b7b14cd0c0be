package app.base

/**
 * Starts the ads SDK and the first interstitial load once per process, when a screen is created.
 */
object InterstitialAdsPreload {
    /**
     * Suspends until initAds returns; BaseActivity calls it from its lifecycle scope in onCreate.
     */
    suspend fun preInitAds(activity: BaseActivity) {
        activity.initAds()
    }
}
