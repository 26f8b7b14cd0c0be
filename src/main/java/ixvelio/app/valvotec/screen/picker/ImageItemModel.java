/*
 * Value equality for gallery images, so Epoxy's diffing can match their cells.
 */
package ixvelio.app.valvotec.screen.picker;

import java.util.Objects;

/**
 * A gallery image as the picker controller adds it.
 */
public final class ImageItemModel extends ImageModelBase {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItemModel) || !super.equals(obj)) {
            return false;
        }
        ImageItemModel model = (ImageItemModel) obj;
        // Images match by uri and by whether a listener is set, not by which listener it is; two
        // models with the same uri and different listener instances are equal.
        return Objects.equals(imageUri, model.imageUri) && (clickListener == null) == (model.clickListener == null);
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + Objects.hashCode(imageUri)) * 31 + (clickListener != null ? 1 : 0);
    }
}
