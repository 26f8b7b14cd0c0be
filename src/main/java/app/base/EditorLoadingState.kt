package app.base

/**
 * Loading dialog state a view model posts to BaseActivity: Loading shows it with a title, Stop
 * closes it.
 */
sealed class EditorLoadingState {
    data class Loading(val title: String) : EditorLoadingState()

    /**
     * success false closes the dialog but leaves BaseActivity's loadingDialog set.
     */
    data class Stop(val success: Boolean) : EditorLoadingState()
}
