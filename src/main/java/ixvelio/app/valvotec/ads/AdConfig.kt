package ixvelio.app.valvotec.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field may be null when its key is absent from the parsed config, so readers must handle a
 * missing limit.
 */
@Keep
data class AdConfig(
    @b_2("number_session_free_ads") val numberSessionFreeAds: Long?,
    @b_2("number_time_free_ads") val freeAdsTimeMs: Long?,
    @b_2("number_save_free_ads") val numberSaveFreeAds: Long?
)
