/*
 * Value equality for the empty-album tile, by the same rule as the camera tile: equal when the
 * base check passes and both or neither carry a click listener; the hash adds the same flag.
 */
package ixvelio.app.valvotec.screen.picker;

/**
 * The empty-album tile as the controllers add it.
 */
public final class EmptyImageModel extends EmptyImageModelBase {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyImageModel) || !super.equals(obj)) {
            return false;
        }
        return (clickListener == null) == (((EmptyImageModel) obj).clickListener == null);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (clickListener != null ? 1 : 0);
    }
}
