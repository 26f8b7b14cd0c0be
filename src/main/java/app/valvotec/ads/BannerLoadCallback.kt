package app.valvotec.ads

/**
 * Told whether a banner loaded, so the screen can show or hide the banner's container.
 */
interface BannerLoadCallback {
    /**
     * The banner has loaded and can be shown.
     */
    fun onAdLoaded()

    /**
     * No banner is available to show.
     */
    fun onAdLoadFailed()
}
