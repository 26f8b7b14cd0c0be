/*
 * Value equality for the camera tile, which holds no data of its own: two tiles are equal when the
 * base check passes and both or neither have a click listener.
 */
package ixvelio.app.valvotec.screen.picker;

/**
 * The camera tile as the controllers add it.
 */
public final class CameraModel extends CameraModelBase {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraModel) || !super.equals(obj)) {
            return false;
        }
        return (clickListener == null) == (((CameraModel) obj).clickListener == null);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (clickListener != null ? 1 : 0);
    }
}
