/*
 * Maps a Gson reply's "output", "box" and "object" keys onto outputImage, box and label
 * respectively.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RmbgResponse(
    @field:SerializedName("output") val outputImage: String?,
    @field:SerializedName("box") val box: List<Int>? = emptyList(),
    @field:SerializedName("object") val label: String?,
)
