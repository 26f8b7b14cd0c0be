/*
 * Checks the brush editor with its undo and redo, the fixed-ratio crop, and the return of the
 * refined cut-out to the template screen, drawing with real graphics in Robolectric's native mode.
 * cutout builds an ObjectData by running a painted PNG through RemovingBackgroundActivity. refine
 * launches RemoveBackgroundActivity with that data and waits until the mask bitmap has loaded.
 * Touches are converted from image coordinates through the mask editor's zoom and pan, so that a
 * tap lands on the image centre, which lies inside the red subject.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.views
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.removebg.viewmodel.ObjectData
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity
import ixvelio.app.valvotec.screen.home.view.TemplateItemView
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment
import ixvelio.app.valvotec.screen.removebg.crop.RatioItemView
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J10, J11: the cut-out refined with the brush, cropped, and handed back to the template screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A cut-out made by the server stand-in from a 200x160 photo with a red subject at 60,40-140,110. */
    private fun cutout(): ObjectData {
        // The subject rectangle holds the image centre (100,80), which the taps and the alpha
        // checks below rely on.
        val bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.LTGRAY); drawRect(Rect(60, 40, 140, 110), Paint().apply { color = Color.RED }) }
        // nanoTime keeps this file's name apart from earlier cut-outs in the same run.
        val file = File(app.cacheDir, "refine-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppDriver.startServer()
        val removing = AppDriver.launch<RemovingBackgroundActivity>(Intent(app, RemovingBackgroundActivity::class.java).setData(Uri.fromFile(file)))
        wait { removing.isFinishing }
        // The !! fails the test if the finished screen's result carries no "data" extra.
        return shadowOf(removing).resultIntent.getParcelableExtra("data")!!
    }

    private fun wait(until: () -> Boolean) {
        // Up to 100 waits of 200 ms, about 20 s; error() fails the test on timeout.
        repeat(100) { if (until()) return; AppDriver.idle(200) }
        error("gave up waiting")
    }

    /**
     * Waits for brushBitmap, because tapMiddle and alphaMiddle read it with !! and the mask loads
     * only after launch.
     */
    private fun refine(data: ObjectData): RemoveBackgroundActivity =
        AppDriver.launch<RemoveBackgroundActivity>(Intent(app, RemoveBackgroundActivity::class.java).putExtra("data", data))
            .also { activity -> wait { editor(activity).binding!!.maskEditorView.binding.brushImageView.brushBitmap != null } }

    /**
     * The nav host's first child fragment is the screen on view. It is null during a transition,
     * and editor's cast then fails.
     */
    private fun screen(activity: RemoveBackgroundActivity): Any? =
        (activity.supportFragmentManager.findFragmentById(R.id.removeBackgroundNavHost) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    private fun editor(activity: RemoveBackgroundActivity) = screen(activity) as RemoveBackgroundMainEditorFragment

    /** A tap of the brush at the middle of the image; the mask's alpha there afterwards. */
    private fun tapMiddle(fragment: RemoveBackgroundMainEditorFragment): Int {
        val view = fragment.binding!!.maskEditorView
        val brush = view.binding.brushImageView
        // Converts the image centre to view coordinates: add the pan, then scale by the zoom. At
        // zoom 1 and pan 0 this is just imageBounds' centre.
        val x = view.realZoom * (view.panX + brush.imageBounds.centerX())
        val y = view.realZoom * (view.panY + brush.imageBounds.centerY())
        // A down and an up at the same point make a tap; both events carry time 0.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        return alphaMiddle(fragment)
    }

    private fun alphaMiddle(fragment: RemoveBackgroundMainEditorFragment): Int {
        val brush = fragment.binding!!.maskEditorView.binding.brushImageView
        // Samples the mask at its centre, which the subject covers. Alpha above 128 means the
        // pixel is kept, and 0 means it was erased.
        return Color.alpha(brush.brushBitmap!!.getPixel(brush.brushBitmap!!.width / 2, brush.brushBitmap!!.height / 2))
    }

    @Test
    fun eraseStrokeClearsTheMaskAndUndoBringsItBack() {
        val fragment = editor(refine(cutout()))
        val binding = fragment.binding!!
        // Before any stroke, the mask keeps the subject and there is nothing to undo.
        assertTrue(alphaMiddle(fragment) > 128)
        assertTrue(!binding.btnUndo.isEnabled)
        assertEquals(0, tapMiddle(fragment))
        assertTrue(binding.btnUndo.isEnabled)
        // a stroke shows the magnifier with its cursor circle
        val view = binding.maskEditorView
        val x = view.realZoom * (view.panX + view.binding.brushImageView.imageBounds.centerX())
        val y = view.realZoom * (view.panY + view.binding.brushImageView.imageBounds.centerY())
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 30, y, 0))
        assertTrue(binding.miniMap.isShown && binding.miniMap.binding.magnifierView.showMagnifier)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 30, y, 0))
        // Two undos, one for the tap and one for the stroke, bring the mask back, leave nothing to
        // undo and enable redo.
        binding.btnUndo.performClick()
        binding.btnUndo.performClick()
        assertTrue(alphaMiddle(fragment) > 128)
        assertTrue(!binding.btnUndo.isEnabled)
        assertTrue(binding.btnRedo.isEnabled)
    }

    @Test
    fun doneReturnsTheRefinedCutOutToTheTemplateScreen() {
        val data = cutout()
        val template = AppDriver.launch<HomeTemplateActivity>(Intent(app, HomeTemplateActivity::class.java).putExtra("data", data))
        template.binding.imageContainer.performClick()
        // Tapping the image asks the refine screen for a result. The request's "data" extra is the
        // cut-out the refine screen is launched with.
        val request = shadowOf(template).nextStartedActivityForResult.intent
        val activity = refine(request.getParcelableExtra("data")!!)
        tapMiddle(editor(activity))
        editor(activity).binding!!.actionButton.performClick()
        wait { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val uri = shadowOf(activity).resultIntent.data!!
        val refined = BitmapFactory.decodeFile(uri.path)
        // The centre (100,80) was erased and is now transparent. The point (70,50), inside the
        // subject but away from the tap, stays red.
        assertEquals(0, Color.alpha(refined.getPixel(100, 80)))
        assertEquals(Color.RED, refined.getPixel(70, 50))
        // The template screen receives the result by hand and must adopt the refined uri for its
        // image data and a template card.
        shadowOf(template).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        AppDriver.idle(500)
        assertEquals(uri, template.viewModel.removingImageData.value!!.imageUri)
        assertTrue(views(template.window.decorView).filterIsInstance<TemplateItemView>().any { card -> card.item.concepts.any { it.image.getOptimizePath() == uri.path } })
    }

    @Test
    fun fixedRatioCropCropsImageAndMask() {
        val activity = refine(cutout())
        editor(activity).binding!!.btnCrop.performClick()
        wait { screen(activity) is CropImageFragment && (screen(activity) as CropImageFragment).view != null }
        AppDriver.idle(500)
        val crop = screen(activity) as CropImageFragment
        // Chooses the 1:1 ratio. The largest square in the 200x160 image is 160x160, which both
        // the image and the mask must then measure.
        views(crop.requireView()).filterIsInstance<RatioItemView>().first { it.binding.label.text == "1:1" }.binding.container.performClick()
        crop.binding!!.done.performClick()
        wait { screen(activity) is RemoveBackgroundMainEditorFragment && editor(activity).view != null }
        AppDriver.idle(500)
        val state = editor(activity).editorViewModel.editorState.value
        assertEquals(160, state.bitmap!!.width)
        assertEquals(160, state.bitmap!!.height)
        assertEquals(160, state.maskBitmap!!.width)
    }
}
