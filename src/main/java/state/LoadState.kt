package state

/**
 * Error state of a view model: messageId is the error type shown by BaseActivity.showErrorDialog
 * (1 no connection, 2 unknown, 3 timeout), event is what the screen runs on retry.
 */
sealed class LoadState {
    object Idle : LoadState()

    class Error(
        val messageId: Int,
        val details: String?,
        @JvmField val event: EditorEvent,
    ) : LoadState()
}
