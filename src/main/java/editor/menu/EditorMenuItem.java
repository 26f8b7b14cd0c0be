/*
 * Common contract for editor menu entries: lock and visibility flags, view id, title and type tag.
 */
package editor.menu;

public interface EditorMenuItem {
    boolean isLocked();
    boolean isUnlocked();
    boolean isVisible();
    void setLocked(boolean value);
    void setVisible(boolean value);
    int getViewId();
    String getTitle();
    String getType();
}
