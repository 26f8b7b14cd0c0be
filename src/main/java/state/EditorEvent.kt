package state

/**
 * An event a view model hands to its screen; errors carry the event to run again on retry.
 */
interface EditorEvent {
    /**
     * Carries no data, so one shared instance serves every deselect.
     */
    object DeselectStep : EditorEvent
}
