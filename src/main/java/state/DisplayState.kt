package state

/**
 * What a screen shows: the loading text of the selected step and an event to hand to the screen.
 */
data class DisplayState(
    val selectedStep: Step,
    val resultEvent: EditorEvent? = null,
) {
    /**
     * Step is a data class, so steps with the same text compare equal.
     */
    data class Step(val loadingDialogData: String = "")
}
