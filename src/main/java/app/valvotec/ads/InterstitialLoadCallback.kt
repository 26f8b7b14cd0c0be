package app.valvotec.ads

/**
 * Told once when a requested interstitial has loaded or failed to load.
 */
interface InterstitialLoadCallback {
    /**
     * The interstitial is loaded and ready.
     */
    fun onSuccess()

    /**
     * Loading failed; there is nothing to show.
     */
    fun onAdLoadFailed()
}
