package ixvelio.app.valvotec.data

import androidx.annotation.Keep

/**
 * The last custom canvas size the user entered, with the time it was entered.
 */
@Keep
data class ResizeCustomSize(
    val width: Int,
    val height: Int,
    val timestamp: Long
)
