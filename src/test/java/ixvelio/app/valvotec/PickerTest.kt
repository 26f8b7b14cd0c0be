/*
 * Drives the app under Robolectric from the home screen into the image picker, and checks album
 * filtering, the denied-permission path and camera capture. Photos come from MediaProvider, an
 * in-memory SQLite table registered under the media store's authority, so the picker's queries,
 * inserts and file opens all reach it. openPicker grants the read permission before home starts
 * and follows home's next activity to the picker. until polls the main looper, and tiles maps the
 * Epoxy models to the views currently bound in a list. The tests that read photos register the
 * provider before any insert or picker launch.
 */
package ixvelio.app.valvotec

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.View
import app.saveimage.PermissionDialogFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.karumi.dexter.DexterActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.picker.AlbumItemModel
import ixvelio.app.valvotec.screen.picker.EmptyImageModel
import ixvelio.app.valvotec.screen.picker.ImageItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J6, J7: picking a photo from home through the permission request and the picker. */
@RunWith(RobolectricTestRunner::class)
class PickerTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use fetches the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The relative path "Pictures/<album>/" is what MediaProvider turns into the bucket, so the
     * album given here is the album the picker lists. The !! fails the test if the resolver
     * returns null.
     */
    private fun addPhoto(name: String, album: String): Uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(Media.DISPLAY_NAME, name); put(Media.RELATIVE_PATH, "Pictures/$album/") })!!

    /**
     * The permission is granted before home is built so the photo button leads straight to the
     * picker; refusedPermissionOffersTheAppSettings shows that Dexter's screen comes up without
     * the grant. Home is returned so a test can hand the picker's result back to it.
     */
    private fun openPicker(): Pair<HomeActivity, ImagePickerActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().vAddPhoto.performClick()
        return home to AppDriver.follow(home) as ImagePickerActivity
    }

    /** Lets the app run until [ready] holds (at most 5 s). */
    private fun until(ready: () -> Boolean) {
        // Checks up to 50 times with 100 ms of idle between checks, about 5 s in all. The final
        // assertTrue turns a timeout into a test failure.
        repeat(50) { if (ready()) return; AppDriver.idle(100) }
        assertTrue(ready())
    }

    /**
     * The filter runs over the adapter's model list. Only positions with a bound view holder yield
     * a view, so tiles outside the laid-out area are not counted.
     */
    private fun tiles(list: EpoxyRecyclerView, which: (EpoxyModel<*>) -> Boolean): List<View> {
        val models = (list.adapter as EpoxyControllerAdapter).copyOfModels
        return models.indices.filter { which(models[it]) }.mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun photoPickedFromAnAlbumGoesToBackgroundRemoval() {
        // Must come before addPhoto, or the inserts find no provider under MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        addPhoto("a.jpg", "Camera")
        // Of the two Holiday photos this is the earlier insert, and the test later expects the
        // last Holiday tile to be this one.
        val beach = addPhoto("b.jpg", "Holiday")
        addPhoto("c.jpg", "Holiday")
        // a later session: the gallery banner's free first session is over
        app.getSharedPreferences("snap_edit", 0).edit().putLong("SESSION_COUNTER", 2).commit()
        val (home, picker) = openPicker()
        val gallery = picker.binding!!.rvGallery
        // With no album chosen, all three photos from Camera and Holiday are listed.
        until { tiles(gallery) { it is ImageItemModel }.size == 3 }
        assertEquals(listOf("Ad"), AppDriver.texts(picker.binding!!.adView))
        picker.binding!!.layoutSelectedAlbum.performClick()
        // Three album tiles are expected, although the photos fall into only two buckets, Camera
        // and Holiday.
        until { tiles(picker.binding!!.rvAlbum) { it is AlbumItemModel }.size == 3 }
        // single() fails if no album, or more than one album, is named Holiday, so the bucket name
        // derived from the relative path must be exactly the folder name.
        tiles(picker.binding!!.rvAlbum) { it is AlbumItemModel && it.album.name == "Holiday" }.single().performClick()
        // After the album is chosen, only the two Holiday photos remain.
        until { tiles(gallery) { it is ImageItemModel }.size == 2 }
        tiles(gallery) { it is ImageItemModel }.last().performClick()
        until { picker.isFinishing }
        // Robolectric does not route the picker's result to home, so the test passes on its code
        // and intent. Home then starts the removal screen with the picked uri as data.
        shadowOf(home).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(RemovingBackgroundActivity::class.java.name, next.component!!.className)
        assertEquals(beach, next.data)
    }

    @Test
    fun refusedPermissionOffersTheAppSettings() {
        // Nothing is granted here, so the tap opens Dexter's permission activity instead of the
        // picker.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().ivPhoto.performClick()
        val dexter = AppDriver.follow(home) as DexterActivity
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        // The denial goes straight into Dexter's callback with the request code and permissions it
        // asked for. There is one PERMISSION_DENIED entry for the one permission requested.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Lets the denial reach home, which then shows PermissionDialogFragment.
        AppDriver.idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.vGoSetting).performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The settings intent targets this app through a package: uri.
        assertEquals("package:${app.packageName}", settings.data.toString())
    }

    @Test
    fun cameraPhotoIsAddedToTheGallery() {
        // The provider is kept so its rows can be counted at the end. It starts empty, so the
        // gallery's only tile is the EmptyImageModel that opens the camera.
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the package manager can
        // resolve the camera intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val (_, picker) = openPicker()
        val gallery = picker.binding!!.rvGallery
        until { tiles(gallery) { it is EmptyImageModel }.size == 1 }
        tiles(gallery) { it is EmptyImageModel }.single().performClick()
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        // The picker supplies the output uri in EXTRA_OUTPUT. Writing through the resolver goes to
        // MediaProvider.openFile, which backs the uri with a cache file.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(ByteArray(64) { 7 }) }
        // RESULT_OK with a null intent, so the picker has to find the photo through the uri it
        // supplied.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null)
        until { tiles(gallery) { it is ImageItemModel }.size == 1 }
        // Exactly one row exists, so only the camera's output uri was inserted.
        assertEquals(1, media.count())
    }
}

/** The device's media store: images in a table, their bytes in files, buckets from their relative path. */
class MediaProvider : ContentProvider() {
    /**
     * Created in onCreate and kept for the provider's life, so each registration starts with an
     * empty table.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // The columns carry the media store's image column names, so the app's projections,
        // selections and sorts on them run unchanged against this table.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, relative_path TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, datetaken INTEGER, is_pending INTEGER)")
        return true
    }

    /**
     * Counts rows through the cursor's count; use closes the cursor.
     */
    fun count() = db.rawQuery("SELECT _id FROM images", null).use { it.count }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // With no relative path the photo falls into "Pictures/". Trimming the slash turns
        // "Pictures/Holiday/" into "Pictures/Holiday".
        val path = (row.getAsString(Media.RELATIVE_PATH) ?: "Pictures/").trimEnd('/')
        // The bucket id is the hash of "pictures/holiday" as text, so photos of one folder share a
        // bucket whatever the letter case.
        row.put(Media.BUCKET_ID, path.lowercase().hashCode().toString())
        row.put(Media.BUCKET_DISPLAY_NAME, path.substringAfterLast('/'))
        // DATE_ADDED is stored in seconds, not milliseconds.
        row.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        // The id appended is the new row id, or -1 if db.insert fails.
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insert("images", null, row))
    }

    /**
     * The uri is ignored: every query runs on the images table with the caller's projection,
     * selection, arguments and sort passed through.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query("images", projection, selection, args, null, null, sort)

    /**
     * Each uri maps to one cache file named by its last segment, created on first open, so bytes
     * written through one open can be read by later opens.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "media-${uri.lastPathSegment}").apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))

    /**
     * Every uri reports image/jpeg, and update and delete change no rows.
     */
    override fun getType(uri: Uri) = "image/jpeg"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
