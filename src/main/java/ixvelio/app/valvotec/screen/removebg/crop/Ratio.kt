package ixvelio.app.valvotec.screen.removebg.crop

/** A crop frame's shape: free, the image's own ratio, or a fixed x:y. */
sealed class Ratio {
    object FreeRatio : Ratio()

    object OriginalRatio : Ratio()

    data class FixedRatio(@JvmField val x: Int, @JvmField val y: Int) : Ratio()
}
