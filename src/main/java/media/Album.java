/*
 * Value type for a gallery album. All four fields are fixed in the constructor, and equals,
 * hashCode and toString each cover exactly those four.
 */
package media;

import android.net.Uri;

import java.util.Objects;

/**
 * One gallery album (a MediaStore bucket): its id, display name, number of images and the newest
 * image, shown as the album's cover.
 */
public final class Album {
    public final String id;
    public final String name;
    public final int imageCount;
    public final Uri coverUri;

    public Album(String id, String name, int imageCount, Uri coverUri) {
        this.id = id;
        this.name = name;
        this.imageCount = imageCount;
        this.coverUri = coverUri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        Album album = (Album) obj;
        // Compares the int count first, then the nullable fields with Objects.equals, so albums
        // whose id, name or cover is null still match when the rest agree.
        return imageCount == album.imageCount && Objects.equals(id, album.id) && Objects.equals(name, album.name)
                && Objects.equals(coverUri, album.coverUri);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal albums always hash alike.
        return Objects.hash(id, name, imageCount, coverUri);
    }

    @Override
    public String toString() {
        return "Album(id=" + id + ", name=" + name + ", imageCount=" + imageCount + ", coverUri=" + coverUri + ")";
    }
}
