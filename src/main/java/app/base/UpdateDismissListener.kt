package app.base

/**
 * Runs when the update-available dialog closes by any path (later, back or outside tap); the
 * screen goes on as it was, and the prompt shows again on the next start of the screen.
 */
class UpdateDismissListener(private val activity: BaseActivity) : () -> Unit {
    /**
     * Closing stores nothing, so no state changes here.
     */
    override fun invoke() = Unit
}
