/*
 * Exercises the editor's resize route. The main menu opens ResizeActivity for a result, a preset
 * ratio or a custom size is chosen, and the result of done is passed back to the editor by hand.
 * openResize launches the screen from the editor's pending request, and done then forwards that
 * request's result, so each resize needs the two calls in that order. The checks read the editor's
 * aspectRatio, the canvas container's shape, and a layer's place across undo and redo.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.openEditor
import ixvelio.app.valvotec.AppDriver.views
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.template.TemplateCatalog
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeItemView
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J19: the main menu's resize, the resize screen and its result on the canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeTest : AppTest() {

    /** The main menu's resize opens the resize screen for a result. */
    private fun openResize(editor: LayerEditorActivity): ResizeActivity {
        editor.binding.menuMain.binding.actionResize.performClick()
        AppDriver.idle()
        // peek leaves the request queued, so done can later take it with
        // nextStartedActivityForResult.
        return AppDriver.launch<ResizeActivity>(shadowOf(editor).peekNextStartedActivityForResult().intent).also { AppDriver.idle() }
    }

    /** Done on the resize screen; the screen closes and its result goes back to the editor. */
    private fun done(editor: LayerEditorActivity, resize: ResizeActivity) {
        resize.findViewById<View>(R.id.tv_done).performClick()
        // A 2.5 s idle gives the screen time to finish before isFinishing is checked.
        AppDriver.idle(2500)
        assertTrue(resize.isFinishing)
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        AppDriver.idle(1000)
    }

    private fun pickPreset(editor: LayerEditorActivity): AspectRatio {
        val resize = openResize(editor)
        // every item is a column wide, whatever its ratio
        assertEquals(1, views(resize.window.decorView).filterIsInstance<ResizeItemView>().map { it.width }.distinct().size)
        // Takes the first preset whose ratio differs from the current one, so the resize really
        // changes the canvas and undo has something to revert.
        val item = views(resize.window.decorView).filterIsInstance<ResizeItemView>().first { it.item.aspectRatio.ratio != editor.aspectRatio.ratio }
        item.performClick()
        resize.findViewById<View>(R.id.tv_fill).performClick()
        done(editor, resize)
        return item.item.aspectRatio
    }

    /**
     * Width over height of the preview container. The test allows 0.02 because the container's
     * size is in whole pixels.
     */
    private fun canvasRatio(editor: LayerEditorActivity) = editor.binding.layerPreviewContainer.let { it.width.toFloat() / it.height }

    @Test
    fun presetRatioResizesTheCanvas() {
        val editor = openEditor()
        val ratio = pickPreset(editor)
        assertEquals(ratio, editor.aspectRatio)
        assertEquals(ratio.ratio, canvasRatio(editor), 0.02f)
    }

    @Test
    fun customSizeIsCheckedAppliedAndKept() {
        val editor = openEditor()
        val resize = openResize(editor)
        resize.findViewById<View>(R.id.tv_custom_size).performClick()
        AppDriver.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.wEdt).setText("50")
        dialog.findViewById<EditText>(R.id.hEdt).setText("600")
        // With a width of 50, apply stays disabled; changing the width to 800 lets apply go
        // through.
        assertFalse(dialog.findViewById<View>(R.id.tv_apply).isEnabled)
        dialog.findViewById<EditText>(R.id.wEdt).setText("800")
        dialog.findViewById<View>(R.id.tv_apply).performClick()
        AppDriver.idle()
        // The resize screen shows the chosen size before done.
        assertTrue("800 × 600 px" in AppDriver.texts(resize.window.decorView))
        done(editor, resize)
        assertEquals(AspectRatio(800, 600), editor.aspectRatio)
        // Reopening the screen shows 800x600, so the custom size is kept for later visits.
        assertTrue("800x600" in AppDriver.texts(openResize(editor).window.decorView))
    }

    @Test
    fun undoAndRedoReplayAResize() {
        val editor = openEditor()
        val before = editor.aspectRatio
        val layer = editor.getLayers().first().viewId
        // The first layer's placement is recorded so undo can be checked against it.
        val place = editor.getPreview().getTransformInfo(layer)!!
        val ratio = pickPreset(editor)
        assertTrue(editor.binding.undo.isEnabled)
        editor.binding.undo.performClick(); AppDriver.idle(1000)
        assertEquals(before, editor.aspectRatio)
        val back = editor.getPreview().getTransformInfo(layer)!!
        // Undo restores the layer's centre to within 0.01, as well as the ratio.
        assertEquals(place.centerX, back.centerX, 0.01f)
        assertEquals(place.centerY, back.centerY, 0.01f)
        editor.binding.redo.performClick(); AppDriver.idle(1000)
        assertEquals(ratio, editor.aspectRatio)
    }
}
