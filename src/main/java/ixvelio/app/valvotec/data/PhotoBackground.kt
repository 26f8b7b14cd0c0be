package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import ed.b_2

/**
 * isFromLocal has no serialized name and defaults to false, so parsed server entries count as
 * remote.
 */
@Keep
data class PhotoBackground(
    @b_2("category")
    val category: String?,
    @b_2("name")
    val name: String?,
    @b_2("thumbnail_url")
    val thumbnailUrl: String?,
    @b_2("url")
    val url: String?,
    val isFromLocal: Boolean = false
)
