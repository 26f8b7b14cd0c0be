/*
 * Describes an image-layer entry in the editor menu with a required URI and title, a view id, and
 * mutable visible and locked flags; the type tag is fixed to "image". Equality and hashing use
 * uri, title and viewId but not the flags, so locking or hiding an item leaves it equal to its
 * earlier state.
 */
package editor.menu;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.util.HashStep;

public final class EditorMenuImageItem implements EditorMenuItem {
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
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final boolean isUnlocked() {
        return !this.locked;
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

    @Override
    public final void setLocked(boolean value) {
        this.locked = value;
    }

    public EditorMenuImageItem(Uri uri, String title, int viewId) {
        // A null uri or title throws NullPointerException here; viewId is not validated.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        this.uri = uri;
        this.title = title;
        this.viewId = viewId;
        // New items start visible and unlocked.
        this.visible = true;
        this.type = "image";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditorMenuImageItem)) {
            return false;
        } else {
            EditorMenuImageItem item = (EditorMenuImageItem)other;
            if (!Intrinsics.areEqual(this.uri, item.uri)) {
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
        // uri is dereferenced without a null check because the constructor rejects null; uriHash *
        // 31 and the title go to HashStep.add, and viewId's hash is added to the result.
        return (Integer.hashCode(this.viewId) + HashStep.add(this.title, this.uri.hashCode() * 31, 31));
    }

    @Override
    public final String toString() {
        return "EditorMenuImageItem(uri=" + this.uri + ", title=" + this.title + ", viewId=" + this.viewId + ')';
    }
}
