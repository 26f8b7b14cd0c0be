/*
 * Gson fills these three optional ad limits from their snake_case JSON keys, and @Keep stops the
 * class from being stripped or renamed.
 */
package ixvelio.app.valvotec.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdConfig(
    @SerializedName("number_session_free_ads") val numberSessionFreeAds: Long?,
    @SerializedName("number_time_free_ads") val freeAdsTimeMs: Long?,
    @SerializedName("number_save_free_ads") val numberSaveFreeAds: Long?
)
