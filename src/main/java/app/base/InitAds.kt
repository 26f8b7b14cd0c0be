/*
 * Initialises the ads manager unless already done, then ensures an interstitial loads.
 */
package app.base

import app.valvotec.ads.IronSourceAdsManager

internal suspend fun BaseActivity.initAds() {
  if (IronSourceAdsManager.isInitialized) return
  IronSourceAdsManager.initialize(this)
  IronSourceAdsManager.ensureInterstitialLoaded()
}
