package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable or defaulted so a response missing any key still parses.
 */
@Keep
data class RmbgResponse(
    @field:JsonKey("output") val outputImage: String?,
    @field:JsonKey("box") val box: List<Int>? = emptyList(),
    @field:JsonKey("object") val obj: String?,
)
