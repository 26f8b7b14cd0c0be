/*
 * The two modes a BrushAction can carry: erasing or restoring.
 */
package editor.listeners;

public enum BrushMode {
    ERASE,
    RESTORE
}
