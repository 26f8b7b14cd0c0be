package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import ed.b_2

/**
 * Every field is nullable, so a payload without "backgrounds" gives null rather than an empty
 * list.
 */
@Keep
data class BackgroundResponse(
    @b_2("backgrounds")
    val backgrounds: List<PhotoBackground>?,
)
