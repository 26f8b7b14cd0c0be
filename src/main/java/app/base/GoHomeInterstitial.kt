/*
 * Shows the INT_GoHome interstitial; callers resume only after it returns.
 */
package app.base

import app.valvotec.ads.IronSourceAdsManager

internal suspend fun showGoHomeInterstitial() {
    IronSourceAdsManager.showInterAds("INT_GoHome", false)
}
