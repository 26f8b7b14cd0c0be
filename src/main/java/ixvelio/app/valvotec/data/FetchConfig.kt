/*
 * Carries remote fetch, timeout, watermark and app-version settings that Gson maps from snake_case
 * JSON keys, with @Keep preserving the names it reflects on. Every field is nullable, so a missing
 * key stays null. The companion's defaultConfig supplies a complete fallback instance, built
 * partly from the two constants below.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FetchConfig(
    @SerializedName("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @SerializedName("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @SerializedName("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @SerializedName("enable_watermark")
    val enableWaterMark: Boolean?,
    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @SerializedName("latest_app_version")
    val latestAppVersion: String?,
    @SerializedName("max_free_download_count")
    val maxFreeDownloadCount: Int?,
) {
    companion object {
         @JvmField
         val defaultConfig = FetchConfig(
             fetchIntervalInHours = 0,
             fetchTimeoutInSeconds = 0,
             jwtDurationInMinutes = 5,
             requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
             enableWaterMark = false,
             hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
             minForceUpdateAppVersion = "1.0.0",
             minSuggestedAppVersion = "1.0.0",
             latestAppVersion = "1.0.0",
             maxFreeDownloadCount = 5,
         )

        /**
         * The 15-second request timeout fallback, shared with defaultConfig.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND: Long = 15L
        /**
         * The fallback value for hideSuggestionImagesAfterSaved, also used by defaultConfig.
         */
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED: Int = 3
    }
}
