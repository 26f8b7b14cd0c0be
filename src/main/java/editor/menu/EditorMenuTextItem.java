/*
 * Describes a text-layer entry in the editor menu that wraps a TextItem, which supplies both the
 * displayed title and the style; the type tag is fixed to "text". The visible and locked flags are
 * mutable and take no part in equality. equals and hashCode use only viewId and the TextItem.
 */
package editor.menu;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.editor.common.TextItem;

public final class EditorMenuTextItem implements EditorMenuItem {
    public boolean visible;
    public boolean locked;
    public final String type;
    public final int viewId;
    public final TextItem textStyle;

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
        // The text is read from the TextItem on every call rather than stored in this object.
        return this.textStyle.getText();
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final void setLocked(boolean value) {
        this.locked = value;
    }

    public EditorMenuTextItem(int viewId, TextItem textStyle) {
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        this.viewId = viewId;
        this.textStyle = textStyle;
        // New items start visible and unlocked.
        this.visible = true;
        this.type = "text";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditorMenuTextItem)) {
            return false;
        } else {
            EditorMenuTextItem item = (EditorMenuTextItem)other;
            // Compares the int id before calling the TextItem's own equals.
            if (this.viewId != item.viewId) {
                return false;
            } else if (!Intrinsics.areEqual(this.textStyle, item.textStyle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int viewIdHash = Integer.hashCode(this.viewId);
        // Example: viewId 3 hashes to 3, so the result is textStyle.hashCode() + 93.
        return this.textStyle.hashCode() + viewIdHash * 31;
    }

    @Override
    public final String toString() {
        return "EditorMenuTextItem(viewId=" + this.viewId + ", textStyle=" + this.textStyle + ")";
    }
}
