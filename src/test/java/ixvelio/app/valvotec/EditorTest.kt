/*
 * Robolectric tests of the layer editor, opened from home's blank canvas or from a template card
 * whose layer images come from the local server, which is started once for the class. The touch
 * helpers build multi-finger MotionEvents and send them to the preview's touch view, so taps,
 * drags, pinches and rotations run through the editor's own gesture handling. The tests check
 * layout, selection, position, scale, rotation, the undo history, duplicate and delete from the
 * object menu, undo and redo replay, and the prompt on back.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.views
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.editor.layer.ImageLayerView
import app.saveimage.CommonDialogFragment
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.home.view.TemplateItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest : AppTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = AppDriver.startServer()
    }

    /** From home: the blank canvas, or the first template card that has layers. */
    private fun openEditor(blank: Boolean): LayerEditorActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        // Cards without concepts or with shouldPickImage set are skipped. first fails if no card
        // qualifies.
        val target = if (blank) home.findViewById<View>(R.id.iv_blank_canvas)
        else views(home.window.decorView).filterIsInstance<TemplateItemView>().first { it.item.concepts.isNotEmpty() && it.item.shouldPickImage != true }
        target.performClick()
        val editor = AppDriver.follow(home) as LayerEditorActivity
        // The editor receives the template as a Parcelable under "data", and its concept count is
        // the number of layers to wait for.
        val concepts = editor.intent.getParcelableExtra<Template>("data")!!.concepts.size
        // the layers appear once their images have loaded from the server stand-in
        repeat(100) { if (layers(editor).size < concepts || layers(editor).any { (it as ImageLayerView).drawable == null }) AppDriver.idle(200) }
        AppDriver.idle()
        return editor
    }

    /**
     * Children of the preview's layer container in drawing order, the last one on top.
     */
    private fun layers(editor: LayerEditorActivity) = editor.getPreview().binding.layerContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
    private fun center(view: View) = PointF(view.x + view.width / 2f, view.y + view.height / 2f)

    /** One touch event on the preview's touch view, each point a finger. */
    private fun touch(editor: LayerEditorActivity, action: Int, vararg points: PointF) {
        // Pointer ids follow array order, so the first point is pointer 0 and the second is
        // pointer 1.
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].x; y = points[it].y; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now. Every finger has pressure and size 1, with no
        // meta state or edge flags.
        editor.getPreview().binding.touchView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun tap(editor: LayerEditorActivity, at: PointF) {
        // Down and up at the same point with no move, then 200 ms of looper time for the editor to
        // react.
        touch(editor, MotionEvent.ACTION_DOWN, at); touch(editor, MotionEvent.ACTION_UP, at); AppDriver.idle(200)
    }

    private fun drag(editor: LayerEditorActivity, from: PointF, dx: Float, dy: Float) {
        touch(editor, MotionEvent.ACTION_DOWN, from)
        // Four moves at quarter steps, then the lift at the full offset. For dx 40 that is 10, 20,
        // 30 and 40 px.
        for (step in 1..4) touch(editor, MotionEvent.ACTION_MOVE, PointF(from.x + dx * step / 4, from.y + dy * step / 4))
        touch(editor, MotionEvent.ACTION_UP, PointF(from.x + dx, from.y + dy)); AppDriver.idle(200)
    }

    /** Two fingers start at a and b; the second moves to b2. */
    private fun twoFingers(editor: LayerEditorActivity, a: PointF, b: PointF, b2: PointF) {
        touch(editor, MotionEvent.ACTION_DOWN, a)
        touch(editor, MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), a, b)
        // Only the second finger moves, while the first stays at a.
        touch(editor, MotionEvent.ACTION_MOVE, a, b2)
        touch(editor, MotionEvent.ACTION_POINTER_UP or (1 shl 8), a, b2)
        touch(editor, MotionEvent.ACTION_UP, a); AppDriver.idle(200)
    }

    @Test
    fun homeOpensTemplatesInTheEditor() {
        // The blank canvas must open the template whose id is "empty_template".
        assertEquals("empty_template", openEditor(blank = true).intent.getParcelableExtra<Template>("data")!!.id)
        val editor = openEditor(blank = false)
        assertTrue(editor.intent.getParcelableExtra<Template>("data")!!.concepts.isNotEmpty())
    }

    @Test
    fun editorLaysOutTheTemplate() {
        val editor = openEditor(blank = false)
        val template = editor.intent.getParcelableExtra<Template>("data")!!
        val preview = editor.getPreview()
        // The preview's width over height must match the template's ratio within 0.02.
        assertEquals(template.aspectRatio.ratio, preview.width.toFloat() / preview.height, 0.02f)
        // The preview's background item must hold getOptimizePath() of the template's background
        // image as its uri.
        assertEquals(template.background.image!!.getOptimizePath(), preview.binding.previewBackground.backgroundItem.uri.toString())
        assertEquals(template.concepts.size, layers(editor).size)
        assertEquals(template.concepts.size, editor.getLayers().size)
        // Each layer must have a drawable and a width from 1 up to the preview's width.
        assertTrue(layers(editor).all { (it as ImageLayerView).drawable != null && it.width in 1 until preview.width + 1 })
    }

    @Test
    fun tapSelectsDragMovesPinchScalesAndTheObjectMenuDeletes() {
        val editor = openEditor(blank = false)
        // The last container child is the topmost layer, so a tap at its centre hits it and not
        // one beneath.
        val layer = layers(editor).last()
        tap(editor, center(layer))
        assertTrue(layer.isSelected)
        assertEquals(View.VISIBLE, editor.binding.menuImage.visibility)
        val x = layer.x
        drag(editor, center(layer), 40f, 30f)
        // Requires more than 20 px of the 40 px horizontal drag to show in x.
        assertTrue(layer.x > x + 20f)
        val c = center(layer)
        // With the layer centre c held, the second finger starts 20 px right of c and ends 40 px
        // right. The finger distance doubles from 20 to 40, so scale must be 2 within 0.05.
        twoFingers(editor, c, PointF(c.x + 20f, c.y), PointF(c.x + 40f, c.y))
        assertEquals(2f, layer.scaleX, 0.05f)
        // Here the second finger starts 20 px right and ends 20 px below c. The line between the
        // fingers turns by 90 degrees at the same length, so rotation must be 90 within 1.
        twoFingers(editor, c, PointF(c.x + 20f, c.y), PointF(c.x, c.y + 20f))
        assertEquals(90f, layer.rotation, 1f)
        // Three undo entries are expected after the drag and the two two-finger gestures.
        assertEquals(3, editor.getViewModel().history.undoStack.size)
        val count = layers(editor).size
        editor.getPreview().binding.menuMore.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_duplicate).performClick()
        // The duplicate must be last in the container and selected, so the delete button acts on
        // it rather than on the original.
        AppDriver.idle(1000)
        val copy = layers(editor).last()
        assertTrue(copy.isSelected && copy != layer)
        editor.getPreview().binding.menuDelete.performClick()
        assertFalse(layers(editor).contains(copy))
        // After the delete the layer list must be back to its count before duplicating.
        assertEquals(count, editor.getLayers().size)
    }

    @Test
    fun undoAndRedoReplayTheRecordedChanges() {
        val editor = openEditor(blank = false)
        val count = layers(editor).size
        assertFalse(editor.binding.undo.isEnabled)
        var layer = layers(editor).last()
        tap(editor, center(layer))
        // x is the layer's position before the drag, and moved is its position after.
        val x = layer.x
        drag(editor, center(layer), 50f, 0f)
        val moved = layer.x
        // Deletes the dragged layer, which is still selected from the tap.
        editor.getPreview().binding.menuDelete.performClick()
        assertEquals(count - 1, layers(editor).size)
        // Undoing the delete gets 2 s. The restored layer is then found again by its id, and its x
        // must keep the dragged position.
        editor.binding.undo.performClick(); AppDriver.idle(2000)
        assertEquals(count, layers(editor).size)
        layer = editor.getPreview().findViewById(layer.id)
        assertEquals(moved, layer.x, 1f)
        editor.binding.undo.performClick(); AppDriver.idle(500)
        assertEquals(x, layer.x, 1f)
        // Two undos, delete then move, must empty the stack, so the tap recorded nothing.
        assertFalse(editor.binding.undo.isEnabled)
        assertTrue(editor.binding.redo.isEnabled)
        editor.binding.redo.performClick(); AppDriver.idle(500)
        assertEquals(moved, layer.x, 1f)
        editor.binding.redo.performClick(); AppDriver.idle(500)
        assertEquals(count - 1, layers(editor).size)
        // Redo replays in order, move then delete, after which nothing is left to redo.
        assertFalse(editor.binding.redo.isEnabled)
    }

    @Test
    fun backAsksOnlyWhenThereAreUnsavedChanges() {
        val untouched = openEditor(blank = true)
        // With nothing changed, back must finish the editor at once.
        untouched.binding.back.performClick()
        assertTrue(untouched.isFinishing)
        val editor = openEditor(blank = true)
        val preview = editor.getPreview()
        // After a tap and drag at the preview's centre, back must ask instead of leaving.
        tap(editor, PointF(preview.width / 2f, preview.height / 2f))
        drag(editor, PointF(preview.width / 2f, preview.height / 2f), 30f, 30f)
        editor.binding.back.performClick()
        // Even after back is pressed twice, the editor must stay open until the dialog's primary
        // button is clicked.
        editor.binding.back.performClick(); AppDriver.idle()
        assertFalse(editor.isFinishing)
        // Exactly one CommonDialogFragment must be present, and it must have a view.
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        assertNotEquals(null, dialog.view)
        dialog.view!!.findViewById<View>(R.id.vPrimary).performClick()
        assertTrue(editor.isFinishing)
    }
}
