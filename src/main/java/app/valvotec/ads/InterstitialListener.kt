package app.valvotec.ads

/**
 * Told once when a shown interstitial is closed or could not be shown.
 */
interface InterstitialListener {
    /**
     * The interstitial was shown and is now closed.
     */
    fun onAdClosed()

    /**
     * The interstitial could not be shown.
     */
    fun onAdShowFailed()
}
