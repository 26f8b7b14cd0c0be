/*
 * Describes the background entry of the editor menu with a color string and an image URI, either
 * of which may be null, plus mutable visible and locked flags from the EditorMenuItem contract.
 * Equality and hashing read only color, uri, title and viewId. Toggling visibility or lock
 * therefore never changes an item's equality or hash code. The type tag is fixed to "background".
 */
package editor.menu;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.util.HashStep;

public final class EditorMenuBackgroundItem implements EditorMenuItem {
    /**
     * The constructor checks neither color nor uri for null.
     */
    public final String color;
    public final Uri uri;
    public final String title;
    public final int viewId;
    public boolean visible;
    public boolean locked;
    public final String type;

    @Override
    public final boolean isLocked() {
        return this.locked;
    }

    @Override
    public final void setLocked(boolean value) {
        this.locked = value;
    }

    @Override
    public final boolean isUnlocked() {
        return !this.isLocked();
    }
    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void setVisible(boolean value) {
        this.visible = value;
    }

    @Override
    public final int getViewId() {
        return this.viewId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public EditorMenuBackgroundItem(int viewId, Uri uri, String color, String title) {
        this.color = color;
        this.uri = uri;
        this.title = title;
        this.viewId = viewId;
        // New items start visible and unlocked, since locked keeps its default of false.
        this.visible = true;
        this.type = "background";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditorMenuBackgroundItem)) {
            return false;
        } else {
            EditorMenuBackgroundItem item = (EditorMenuBackgroundItem)other;
            // Intrinsics.areEqual is null-aware, so two null colors compare as equal.
            if (!Intrinsics.areEqual(this.color, item.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uri, item.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else {
                return this.viewId == item.viewId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null fields hash to 0, which matches the null-aware equals.
        int hash = this.color == null ? 0 : this.color.hashCode();
        int result = hash * 31;
        Uri uri = this.uri;
        if (uri != null) {
            hash = uri.hashCode();
        } else {
            hash = 0;
        }

        // Builds (colorHash * 31 + uriHash) * 31, passes that and the title to HashStep.add, and
        // adds viewId's hash; with color and uri both null, the value passed in is 0.
        return (Integer.hashCode(this.viewId) + HashStep.add(this.title, (result + hash) * 31, 31));
    }

    @Override
    public final String toString() {
        return "EditorMenuBackgroundItem(color=" + this.color + ", uri=" + this.uri + ", title=" + this.title + ", viewId=" + this.viewId + ')';
    }
}
