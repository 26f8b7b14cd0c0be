package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config VERSION_CONFIG: whether an update is forced or offered, the dialog's title and
 * message (null for the built-in texts) and the store url (null for the app's market page).
 */
@Keep
data class VersionConfig(
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean? = null,
    @SerializedName("isNewUpdate")
    val isNewUpdate: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
