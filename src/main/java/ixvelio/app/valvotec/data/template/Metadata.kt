package ixvelio.app.valvotec.data.template

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys; every field is nullable, so absent keys leave null.
 */
@Keep
data class Metadata(
    @SerializedName("version")
    val version: String?,
    @SerializedName("rawLabel")
    val rawLabel: String?,
    @SerializedName("modelType")
    val modelType: String?,
    @SerializedName("timeSpentManuallyEditing")
    val timeSpentManuallyEditing: Int?
)
