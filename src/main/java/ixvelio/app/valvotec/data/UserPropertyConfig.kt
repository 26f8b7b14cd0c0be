package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config keys whose values are copied into analytics user properties.
 */
@Keep
data class UserPropertyConfig(
    @SerializedName("keys")
    val keys: List<String>? = null,
)
