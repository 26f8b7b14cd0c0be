package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Longest image side, in pixels, that is sent for background removal: premiumDimension for pro
 * users, freeDimension for the others.
 */
@Keep
data class RemoveBackgroundConfig(
    @SerializedName("premiumDimension")
    val premiumDimension: Int = 2048,
    @SerializedName("freeDimension")
    val freeDimension: Int = 1024,
)
