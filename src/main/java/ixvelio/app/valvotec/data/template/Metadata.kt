package ixvelio.app.valvotec.data.template

import androidx.annotation.Keep

import ed.b_2

/**
 * Field names come from the b_2 keys; every field is nullable, so absent keys leave null.
 */
@Keep
data class Metadata(
    @b_2("version")
    val version: String?,
    @b_2("rawLabel")
    val rawLabel: String?,
    @b_2("modelType")
    val modelType: String?,
    @b_2("timeSpentManuallyEditing")
    val timeSpentManuallyEditing: Int?
)
