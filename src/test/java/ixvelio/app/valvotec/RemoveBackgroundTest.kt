/*
 * Follows a photo to its cut-out and on to the next screens: a share intent or link into home, the
 * removal screen, the template screen, the layer editor, and the error dialog with retry. photo
 * paints a 200x160 PNG with a red rectangle at subject, so the expected box, mask and colours are
 * known in advance. run idles the main looper in 500 ms steps until the removal screen finishes or
 * another condition holds. Each activity's result is handed to the next one by hand through
 * Robolectric shadows.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.views
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import app.editor.layer.ImageLayerView
import app.removebg.viewmodel.ObjectData
import app.saveimage.CommonDialogFragment
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity
import ixvelio.app.valvotec.screen.home.view.TemplateItemView
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J8, J9, J15: a photo's background removed by the server stand-in, the cut-out placed in templates and the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The box shared by photo and the checks is 80 wide and 70 tall, and it holds (100,75).
     */
    private val subject = Rect(60, 40, 140, 110)

    /** A 200x160 photo on a light grey ground, with a red subject unless [empty]. */
    private fun photo(empty: Boolean = false): Uri {
        val bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(230, 230, 230))
            if (!empty) drawRect(subject, Paint().apply { color = Color.RED })
        }
        val file = File(app.cacheDir, "photo-${System.nanoTime()}.png")
        // PNG is lossless, so exact colour comparisons on the decoded pixels hold.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Reads a file uri through its path; the !! fails the test on a null uri.
     */
    private fun bitmap(uri: Uri?) = BitmapFactory.decodeFile(uri!!.path)

    /** Runs the removal screen until it finishes (or shows a dialog). */
    private fun run(removing: RemovingBackgroundActivity, until: () -> Boolean = { removing.isFinishing }) {
        // 150 tries at 500 ms each, about 75 s. By default the condition is that the screen has
        // finished.
        repeat(150) { if (until()) return; AppDriver.idle(500) }
        error("background removal did not end")
    }

    private fun result(removing: RemovingBackgroundActivity): ObjectData =
        shadowOf(removing).resultIntent.getParcelableExtra("data")!!

    /**
     * Launches the screen and runs it to the end, so its result is ready when this returns.
     */
    private fun removing(uri: Uri) = AppDriver.launch<RemovingBackgroundActivity>(
        Intent(app, RemovingBackgroundActivity::class.java).setData(uri)).also { run(it) }

    @Test
    fun sharedPhotoIsCutOutAndGoesOnToTheTemplates() {
        AppDriver.startServer()
        // With both permissions granted, home goes straight from the shared photo to its removal.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val share = Intent(Intent.ACTION_SEND).setClass(app, HomeActivity::class.java).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo())
        val home = AppDriver.launch<HomeActivity>(share)
        val removing = AppDriver.follow(home) as RemovingBackgroundActivity
        run(removing)
        assertEquals(Activity.RESULT_OK, shadowOf(removing).resultCode)
        val data = result(removing)
        // The box must equal the painted rectangle exactly.
        assertEquals(subject, data.boxRect)
        val mask = bitmap(data.maskUri)
        assertEquals(200, mask.width)
        // Samples every fifth pixel: alpha above 128 must match being inside subject.
        // Rect.contains leaves out the right and bottom edges, so x=140 or y=110 must be clear.
        for (y in 0 until 160 step 5) for (x in 0 until 200 step 5) {
            assertEquals("mask at $x,$y", subject.contains(x, y), Color.alpha(mask.getPixel(x, y)) > 128)
        }
        // imageUri is the full-size cut-out: red at (100,75) inside the subject, transparent at
        // (10,10) in the background.
        assertEquals(Color.RED, bitmap(data.imageUri).getPixel(100, 75))
        assertEquals(0, Color.alpha(bitmap(data.imageUri).getPixel(10, 10)))
        // croppedUri is cut to the box, so it is 80 pixels wide.
        assertEquals(subject.width(), bitmap(data.croppedUri).width)
        // Home receives the result by hand and then starts the template screen with the same
        // ObjectData.
        shadowOf(home).receiveResult(removing.intent, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(HomeTemplateActivity::class.java.name, next.component!!.className)
        assertEquals(data, next.getParcelableExtra<ObjectData>("data"))
    }

    @Test
    fun linkInANewIntentStartsTheRemovalOfItsPhoto() {
        AppDriver.startServer()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val home = AppDriver.launch<HomeActivity>(Intent(app, HomeActivity::class.java)).also { AppDriver.idle() }
        val photo = photo()
        home.onNewIntent(Intent(app, HomeActivity::class.java).setData(Uri.parse("ixvelio://open").buildUpon().appendQueryParameter("uri", photo.toString()).build()))
        assertEquals(photo, (AppDriver.follow(home) as RemovingBackgroundActivity).intent.data)
    }

    @Test
    fun templateScreenDrawsTheCutOutAndOpensTheEditorWithIt() {
        AppDriver.startServer()
        val data = result(removing(photo()))
        val screen = AppDriver.launch<HomeTemplateActivity>(Intent(app, HomeTemplateActivity::class.java).putExtra("data", data))
        // Gives the template screen time to load the cut-out and its cards before the checks.
        AppDriver.idle(1000)
        assertTrue(screen.binding.cutoutImage.drawable != null)
        val card = views(screen.window.decorView).filterIsInstance<TemplateItemView>().first { it.item.concepts.isNotEmpty() }
        // The card's concepts must use the cut-out's file path as their image.
        assertTrue(card.item.concepts.any { it.image.getOptimizePath() == data.imageUri!!.path })
        card.performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(LayerEditorActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getParcelableExtra<Template>("data")!!.concepts.any { it.image.getOptimizePath() == data.imageUri!!.path })
        val layers = AppDriver.launch<LayerEditorActivity>(editor).getPreview().binding.layerContainer
        fun cutoutLayer() = views(layers).filterIsInstance<ImageLayerView>().firstOrNull { it.currentUri?.path == data.imageUri!!.path && it.drawable != null }
        // At most 50 polls of 200 ms each for the cut-out layer to get its drawable; the !! below
        // fails if it never does.
        repeat(50) { if (cutoutLayer() == null) AppDriver.idle(200) }
        val shown = cutoutLayer()!!.drawable.toBitmap()
        // The layer's centre pixel comes from the red subject.
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
        screen.binding.imageContainer.performClick()
        val refine = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity", refine.component!!.className)
        assertEquals(data, refine.getParcelableExtra<ObjectData>("data"))
    }

    @Test
    fun addImageInTheEditorAddsTheCutOutAsALayer() {
        AppDriver.startServer()
        val home = AppDriver.launch<HomeActivity>(Intent(app, HomeActivity::class.java)).also { AppDriver.idle() }
        home.findViewById<View>(R.id.iv_blank_canvas).performClick()
        val editor = (AppDriver.follow(home) as LayerEditorActivity).also { AppDriver.idle(2000) }
        val before = editor.getLayers().size
        editor.binding.menuMain.binding.actionAddImage.performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        // Answers the picker's request with the photo as data, and the editor then starts removal
        // for it.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo()))
        val removing = AppDriver.follow(editor) as RemovingBackgroundActivity
        run(removing)
        shadowOf(editor).receiveResult(removing.intent, shadowOf(removing).resultCode, shadowOf(removing).resultIntent)
        AppDriver.idle(1000)
        // Removal's result adds exactly one layer to the editor.
        assertEquals(before + 1, editor.getLayers().size)
    }

    @Test
    fun refusedUploadShowsTheErrorDialogWithRetry() {
        AppDriver.startServer()
        val removing = AppDriver.launch<RemovingBackgroundActivity>(
            Intent(app, RemovingBackgroundActivity::class.java).setData(photo(empty = true)))
        fun dialog() = removing.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().singleOrNull()
        run(removing) { dialog() != null }
        val view = dialog()!!.requireView()
        assertEquals(removing.getString(R.string.popup_error_unknown_title), view.findViewById<TextView>(R.id.tvTitle).text.toString())
        // vPrimary dismisses the dialog and tries again. The same empty photo fails again, so a
        // new dialog appears while the screen stays open.
        view.findViewById<View>(R.id.vPrimary).performClick()
        AppDriver.idle(200)
        assertEquals(null, dialog())
        run(removing) { dialog() != null }
        assertTrue(!removing.isFinishing)
    }
}
