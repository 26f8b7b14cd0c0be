/*
 * Lists the device's image albums and pages through an album's images using MediaStore queries. It
 * also copies camera captures into the shared gallery. Every read goes through query, which sorts
 * newest first and turns a SecurityException into a null cursor, so callers then see an empty
 * gallery instead of an exception. albums() maps the galleryChanges counter to a fresh
 * loadAlbums() call on the IO dispatcher. importCapturedImage bumps that counter when it finishes,
 * so any active collector reloads the list.
 */
package app.valvotec.repository

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import ixvelio.app.valvotec.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.Album
import media.ImageItem
import timber.log.Timber

/**
 * Reads the device gallery through MediaStore: the albums (buckets) and the images of an album,
 * newest first. The album list is read again whenever a photo is added from the camera.
 */
class ImageRepository(private val context: Context) {

    /**
     * Used only as a change signal. A StateFlow hands its current value to each new collector, so
     * the first collection loads at once, and each increment is a new distinct value that triggers
     * another load.
     */
    private val galleryChanges = MutableStateFlow(0)

    /** Emits the album list, the whole gallery first, and again after every change. */
    fun albums(): Flow<List<Album>> = galleryChanges.map { loadAlbums() }.flowOn(Dispatchers.IO)

    /**
     * Builds every album in one pass over all image rows. Example: rows in buckets A, B, A (newest
     * first) give A with count 2 and its first image as cover, B with count 1, and an all-photos
     * album with a total of 3 whose cover is the first row.
     */
    fun loadAlbums(): List<Album> {
        // Insertion order is kept, so albums appear in the order of their most recent image.
        val buckets = LinkedHashMap<String, Album>()
        var total = 0
        var newest: Uri? = null
        query(null, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME))?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn))
                // A row without a bucket id is skipped before total and newest are touched, so it
                // is counted in no album, not even all photos.
                val bucketId = cursor.getString(bucketIdColumn) ?: continue
                // Rows come newest first, so the first image of a bucket is its cover.
                val album = buckets[bucketId]
                // Album is replaced by a copy with the count raised by one, because it is rebuilt
                // rather than changed in place.
                buckets[bucketId] = if (album == null) {
                    Album(bucketId, cursor.getString(bucketNameColumn) ?: "", 1, uri)
                } else {
                    Album(album.id, album.name, album.imageCount + 1, album.coverUri)
                }
                if (newest == null) newest = uri
                total++
            }
        }
        // The whole gallery is listed even when empty: its empty grid offers the camera.
        val allPhotos = Album(ALL_PHOTOS_ID, context.getString(R.string.image_picker_section_all_photos), total, newest)
        // The all-photos entry is always first, followed by the buckets in first-seen order.
        return listOf(allPhotos) + buckets.values
    }

    /** At most limit images of the album, skipping the first offset ones. */
    fun loadImages(albumId: String, limit: Int, offset: Int): List<ImageItem> {
        val images = ArrayList<ImageItem>()
        query(albumId, arrayOf(MediaStore.Images.Media._ID))?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Example: limit 30 and offset 60 return rows 60 to 89, or fewer at the end; an offset
            // at or past the row count returns an empty list.
            if (!cursor.moveToPosition(offset)) return images
            do {
                val id = cursor.getLong(idColumn)
                images.add(ImageItem(id, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)))
            } while (images.size < limit && cursor.moveToNext())
        }
        return images
    }

    /**
     * Adds a photo taken with the camera to the gallery, deletes the temporary file and reloads the
     * album list.
     */
    fun importCapturedImage(scope: CoroutineScope, file: File) {
        scope.launch(Dispatchers.IO) {
            try {
                // A zero-length file is not inserted, but it is still deleted and the album list
                // still reloads.
                if (file.length() > 0) {
                    val resolver = context.contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                    }
                    // From Q on, the row is created under Pictures and the file's bytes are
                    // streamed into it; earlier versions let insertImage read the file from its
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                            resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.insertImage(resolver, file.absolutePath, file.name, null)
                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception)
            } finally {
                // Runs whether or not the insert worked, so the temporary file does not outlive
                // this call.
                file.delete()
            }
            // Reached after success or after a caught failure, so collectors reload either way.
            galleryChanges.update { it + 1 }
        }
    }

    private fun query(albumId: String?, projection: Array<String>): Cursor? {
        // A null id or ALL_PHOTOS_ID means no bucket filter; any other id is bound as a selection
        // argument rather than placed in the SQL text.
        val selection = if (albumId == null || albumId == ALL_PHOTOS_ID) null else "${MediaStore.Images.Media.BUCKET_ID} = ?"
        val selectionArgs = if (selection == null) null else arrayOf(albumId)
        // Sorting by _ID after DATE_ADDED, which MediaStore keeps in seconds, gives a fixed order
        // to images added in the same second, so paged offsets stay consistent.
        return try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
            )
        } catch (exception: SecurityException) {
            // A missing storage permission surfaces here; it is logged and becomes a null cursor.
            Timber.e(exception)
            null
        }
    }

    companion object {
        const val ALL_PHOTOS_ID = ""
    }
}
