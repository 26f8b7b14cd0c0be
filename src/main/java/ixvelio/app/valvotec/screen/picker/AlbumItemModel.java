/*
 * Gives album rows value equality, so Epoxy's diffing can tell rows that changed from rows that
 * did not.
 */
package ixvelio.app.valvotec.screen.picker;

import java.util.Objects;

/**
 * An album row as the album controller adds it.
 */
public final class AlbumItemModel extends AlbumItemModelBase {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumItemModel) || !super.equals(obj)) {
            return false;
        }
        AlbumItemModel model = (AlbumItemModel) obj;
        // Listeners count only as set or unset, so a new listener instance on the same album is
        // not a change; hashCode follows the same rule.
        return Objects.equals(album, model.album) && (clickListener == null) == (model.clickListener == null);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + Objects.hashCode(album)) * 31 + (clickListener != null ? 1 : 0);
    }
}
