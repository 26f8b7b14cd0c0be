/*
 * Robolectric tests of the background layer's menu in the layer editor, opened from home's blank
 * canvas. openBackground selects the single background row and checks that its menu shows. Each
 * test then changes the colour from the swatch list or through the hex picker dialog, or flips the
 * background. The result is read off the preview background's ColorDrawable or scaleX, and the
 * undo button's state is checked.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.views
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ixvelio.app.valvotec.customview.ColorItemView
import ixvelio.app.valvotec.customview.ColorPickItemView
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.main.BackgroundItemView
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J17: the background layer's menu. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest : AppTest() {

    /** The blank canvas from home, with its background row selected. */
    private fun openBackground(): LayerEditorActivity {
        AppDriver.startServer()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        home.findViewById<View>(R.id.iv_blank_canvas).performClick()
        val editor = AppDriver.follow(home) as LayerEditorActivity
        // Gives the editor 1 s of looper time to build its menus before they are searched.
        AppDriver.idle(1000)
        // single() fails the test unless the main menu holds exactly one background row.
        views(editor.binding.menuMain).filterIsInstance<BackgroundItemView>().single().performClick()
        AppDriver.idle()
        assertTrue(editor.binding.menuBackground.isShown)
        return editor
    }

    /**
     * Expects the background to be a plain ColorDrawable. Any other drawable makes the cast fail
     * and ends the test.
     */
    private fun backgroundColor(editor: LayerEditorActivity) =
        (editor.getPreview().binding.previewBackground.background as ColorDrawable).color

    @Test
    fun colourFromTheListBecomesTheBackground() {
        val editor = openBackground()
        val swatch = views(editor.binding.menuBackground.binding.colorList).filterIsInstance<ColorItemView>()
            .first { Color.parseColor(it.color) != backgroundColor(editor) }
        swatch.performClick()
        AppDriver.idle()
        assertEquals(Color.parseColor(swatch.color), backgroundColor(editor))
        // The colour change must have recorded a history entry, which enables undo.
        assertTrue(editor.binding.undo.isEnabled)
    }

    @Test
    fun pickedColourBecomesTheBackground() {
        val editor = openBackground()
        views(editor.binding.menuBackground.binding.colorList).filterIsInstance<ColorPickItemView>().single().performClick()
        AppDriver.idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Six hex digits are typed without a leading #. The expected value is the opaque colour
        // those digits give.
        picker.findViewById<EditText>(R.id.edt_hex)!!.setText("123456")
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        assertEquals(Color.parseColor("#123456"), backgroundColor(editor))
    }

    @Test
    fun flipIsUndoneAndDoneReturnsToTheMainMenu() {
        val editor = openBackground()
        val menu = editor.binding.menuBackground.binding
        val background = editor.getPreview().binding.previewBackground
        // Opens the transform controls, then flips horizontally, which the preview shows as scaleX
        // -1.
        menu.transformToggle.performClick()
        menu.transformFlipHorizontal.performClick()
        AppDriver.idle()
        assertEquals(-1f, background.scaleX)
        editor.binding.undo.performClick()
        AppDriver.idle()
        assertEquals(1f, background.scaleX)
        // The flip was the only change, so undoing it must leave undo disabled.
        assertFalse(editor.binding.undo.isEnabled)
        menu.btnDone.performClick()
        // Done must hand control back to the main layer menu.
        assertTrue(editor.binding.menuMain.isShown)
    }
}
