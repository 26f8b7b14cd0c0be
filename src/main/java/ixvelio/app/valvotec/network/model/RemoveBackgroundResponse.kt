package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep stops shrinking from renaming the field, since JSON binds by the "output" key annotation.
 */
@Keep
data class RemoveBackgroundResponse(
    @field:JsonKey("output") val outputImage: String?,
)
