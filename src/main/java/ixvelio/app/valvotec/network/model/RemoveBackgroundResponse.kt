/*
 * Carries one Gson-mapped field: the JSON "output" value lands in outputImage.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBackgroundResponse(
    @field:SerializedName("output") val outputImage: String?,
)
