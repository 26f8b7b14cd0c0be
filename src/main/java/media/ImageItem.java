/*
 * Value type for one gallery image; equality, hashing and text all use the id and uri together.
 */
package media;

import android.net.Uri;

import java.util.Objects;

/**
 * One gallery image: its MediaStore id and content uri.
 */
public final class ImageItem {
    /**
     * Boxed, so the id may be null; equals and hashCode accept that through Objects.
     */
    public final Long id;
    public final Uri uri;

    public ImageItem(Long id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) obj;
        return Objects.equals(id, item.id) && Objects.equals(uri, item.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uri);
    }

    @Override
    public String toString() {
        return "ImageItem(id=" + id + ", uri=" + uri + ")";
    }
}
