package state

/**
 * Progress of a cut-out or save; messageRes is the text shown while processing, 0 for none.
 */
sealed class CutoutResult {
    object Idle : CutoutResult()

    data class Processing(val messageRes: Int = 0) : CutoutResult()

    /**
     * Error is a plain class, so two Error instances are never equal.
     */
    class Error : CutoutResult()
}
