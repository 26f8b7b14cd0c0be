/*
 * Robolectric tests of the editor's layer list and its layer popup. Each test starts from
 * AppDriver.openEditor, a template with image layers. The tests toggle a row's eye and lock,
 * duplicate a layer and send it back through the popup, rotate it from the image menu, and drag or
 * swipe rows with touch sequences built by move. They check both the editor's layer list and the
 * preview's layer container.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.openEditor
import ixvelio.app.valvotec.AppDriver.views
import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.editor.layer.Transformable
import app.template.TemplateCatalog
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.main.ImageItemView
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J14: the main menu's layer list and the layer popup menu. */
@RunWith(RobolectricTestRunner::class)
class EditorMenuTest : AppTest() {

    /** The top image row of the layer list. */
    private fun row(editor: LayerEditorActivity) = views(editor.binding.menuMain.binding.layerList).filterIsInstance<ImageItemView>().first()

    /**
     * Finds the preview view of the row's layer by its viewId. The row must already be bound to an
     * item, or the !! throws.
     */
    private fun layerView(editor: LayerEditorActivity, row: ImageItemView): View = editor.getPreview().findViewById(row.item!!.viewId)

    /** A finger on the row, held first when [hold], moved by dx, dy and lifted. */
    private fun move(editor: LayerEditorActivity, row: View, dx: Float, dy: Float, hold: Boolean) {
        // Events go to the list itself, at its horizontal centre and the row's vertical centre, so
        // the list's own touch handling decides what the gesture does.
        val list = editor.binding.menuMain.binding.layerList
        val x = list.width / 2f
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares the down time. Step k of 10 places the finger at k tenths of dx and
        // dy: with dy = 60, step 5 is 30 px down and step 10 is the full 60.
        fun event(action: Int, step: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * step / 10, y + dy * step / 10, 0)
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        // 800 ms of looper time is longer than the standard long-press timeout, so a held gesture
        // begins as a long press. The swipe moves at once.
        if (hold) AppDriver.idle(800)
        for (step in 1..10) { list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, step)); if (hold) AppDriver.idle(50) }
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10))
        // Gives the list 1 s of looper time to finish reacting before the caller asserts.
        AppDriver.idle(1000)
    }

    @Test
    fun eyeHidesAndShowsALayer() {
        val editor = openEditor()
        val row = row(editor)
        row.binding.icEye.performClick()
        AppDriver.idle()
        // Hiding uses GONE rather than INVISIBLE.
        assertEquals(View.GONE, layerView(editor, row).visibility)
        row(editor).binding.icEye.performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, layerView(editor, row).visibility)
    }

    @Test
    fun lockLocksALayer() {
        val editor = openEditor()
        val row = row(editor)
        row.binding.icLock.performClick()
        AppDriver.idle()
        // Layer views implement Transformable, and the lock icon must set its isLocked flag.
        assertTrue((layerView(editor, row) as Transformable).isLocked)
    }

    @Test
    fun popupDuplicatesAndSendsBack() {
        val editor = openEditor()
        val row = row(editor)
        val layers = editor.getLayers().size
        val shown = editor.getPreview().binding.layerContainer.childCount
        // Clicking the row selects its layer, and the popup's actions then apply to that
        // selection.
        row.performClick()
        AppDriver.idle()
        editor.getPreview().findViewById<View>(R.id.menu_more).performClick()
        // The popup's content is read from Robolectric's record of the latest PopupWindow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_duplicate).performClick()
        AppDriver.idle()
        assertEquals(layers + 1, editor.getLayers().size)
        assertEquals(shown + 1, editor.getPreview().binding.layerContainer.childCount)
        // Index 0 is taken to be the new copy. The second popup acts on it, so sending it back
        // must move it to the end of the list.
        val copy = editor.getLayers()[0]
        editor.getPreview().findViewById<View>(R.id.menu_more).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_bring_back).performClick()
        AppDriver.idle()
        assertEquals(copy, editor.getLayers().last())
    }

    @Test
    fun imageMenuRotatesAndIsDone() {
        val editor = openEditor()
        val row = row(editor)
        row.performClick()
        AppDriver.idle()
        val menu = editor.binding.menuImage
        assertTrue(menu.isShown)
        val rotation = layerView(editor, row).rotation
        menu.binding.transformToggle.performClick()
        menu.binding.transform90.performClick()
        AppDriver.idle()
        // One 90° step must add exactly 90 to the view's rotation.
        assertEquals(rotation + 90f, layerView(editor, row).rotation)
        menu.binding.btnDone.performClick()
        AppDriver.idle()
        assertTrue(editor.binding.menuMain.isShown)
    }

    @Test
    fun dragReordersTheLayers() {
        val editor = openEditor()
        val container = editor.getPreview().binding.layerContainer
        val top = row(editor)
        val moved = top.item!!
        // Holds, then drags the top row down 1.5 row heights. From its centre at half a row that
        // ends 2 rows down, past the second row's centre.
        move(editor, top, 0f, top.height * 1.5f, hold = true)
        assertEquals(moved, editor.getLayers()[1])
        // Index 0 of the layer list must be the topmost view, which is the container's last child
        // because later children draw on top.
        assertEquals(editor.getLayers()[0].viewId, container.getChildAt(container.childCount - 1).id)
    }

    @Test
    fun swipeDeletesALayer() {
        val editor = openEditor()
        val layers = editor.getLayers().size
        val shown = editor.getPreview().binding.layerContainer.childCount
        // Moves left by the whole menu width without a hold, a swipe that must remove the top row
        // from both list and preview.
        move(editor, row(editor), -editor.binding.menuMain.width.toFloat(), 0f, hold = false)
        assertEquals(layers - 1, editor.getLayers().size)
        assertEquals(shown - 1, editor.getPreview().binding.layerContainer.childCount)
    }
}
