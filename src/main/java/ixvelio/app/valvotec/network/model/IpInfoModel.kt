// The IP lookup response: the country the app reads.
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * country stays null when the response has no "country" key.
 */
@Keep
data class IpInfoModel(
    @field:SerializedName("country") val country: String?,
)
