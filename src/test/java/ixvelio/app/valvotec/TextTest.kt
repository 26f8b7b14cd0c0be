/*
 * Adds and edits text layers in an editor opened by AppDriver.openEditor. addText opens the text
 * dialog from the main menu, and type fills it, optionally taps a style, sets start alignment and
 * taps done. topText then reads the TextLayerView of layer 0, which the tests treat as the one
 * just added or edited.
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.openEditor
import ixvelio.app.valvotec.AppDriver.views
import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.editor.layer.TextLayerView
import app.template.TemplateCatalog
import colorpicker.ColorPickerDialog
import ixvelio.app.valvotec.customview.ColorPickItemView
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.editor.addtext.AddTextStyleView
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J16: text layers, added from the main menu and edited through the text menu. */
@RunWith(RobolectricTestRunner::class)
class TextTest : AppTest() {

    /**
     * single() throws unless exactly one text dialog is attached.
     */
    private fun textDialog(editor: LayerEditorActivity) =
        editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single().requireView()

    /** Types [text] into the open text dialog, taps the strip's style [style] when given, and taps done. */
    private fun type(editor: LayerEditorActivity, text: String, style: Int? = null) {
        val dialog = textDialog(editor)
        dialog.findViewById<EditText>(R.id.edt_text).setText(text)
        // style indexes the AddTextStyleView views laid out in the short strip; an index past them
        // throws.
        style?.let { views(dialog.findViewById(R.id.rcv_styles_short)).filterIsInstance<AddTextStyleView>()[it].performClick() }
        // Start alignment is tapped for every text, which the first test checks.
        dialog.findViewById<View>(R.id.gravity_start).performClick()
        dialog.findViewById<View>(R.id.tv_done).performClick()
        AppDriver.idle()
    }

    private fun addText(editor: LayerEditorActivity, text: String, style: Int? = null) {
        editor.binding.menuMain.binding.actionAddText.performClick()
        AppDriver.idle(1000)
        type(editor, text, style)
    }

    /**
     * A null view for the layer's viewId fails the non-null return type.
     */
    private fun topText(editor: LayerEditorActivity): TextLayerView = editor.getPreview().findViewById(editor.getLayers()[0].viewId)

    @Test
    fun addsATextLayerWithItsStyleAndUndoesIt() {
        val editor = openEditor()
        val layers = editor.getLayers().size
        addText(editor, "")
        // Done with empty text adds no layer.
        assertEquals(layers, editor.getLayers().size)
        addText(editor, "Hello", style = 1)
        assertEquals(layers + 1, editor.getLayers().size)
        val view = topText(editor)
        assertEquals("Hello", view.text.toString())
        assertEquals(Color.parseColor("#4014EF"), view.currentTextColor)
        // Masking keeps only the relative horizontal bits, so vertical gravity does not affect the
        // check.
        assertEquals(Gravity.START, view.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertTrue(editor.binding.menuText.isShown)
        editor.binding.undo.performClick()
        AppDriver.idle()
        assertEquals(layers, editor.getLayers().size)
    }

    @Test
    fun textMenuEditsDuplicatesLocksAndDeletes() {
        val editor = openEditor()
        addText(editor, "Hello", style = 3)
        val layers = editor.getLayers().size
        val menu = editor.binding.menuText.binding
        menu.optionEditText.performClick()
        AppDriver.idle(1000)
        assertEquals("Hello", textDialog(editor).findViewById<EditText>(R.id.edt_text).text.toString())
        // the window keeps the text's style colour ("Sleek") once the dialog has started
        val window = editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single().dialog!!.window!!
        // and 0xFFFFFF drops the alpha byte, so only the RGB of the window background is compared.
        assertEquals(0x6DAE43, (window.decorView.background as ColorDrawable).color and 0xFFFFFF)
        type(editor, "Bye")
        // Editing replaces the text in place: the layer count stays the same.
        assertEquals(layers, editor.getLayers().size)
        assertEquals("Bye", topText(editor).text.toString())
        menu.optionStyle.performClick()
        AppDriver.idle(1000)
        assertTrue(textDialog(editor).findViewById<View>(R.id.ll_bottom_list).isShown)
        // Cancel closes the style dialog before the lock tap.
        textDialog(editor).findViewById<View>(R.id.tv_cancel).performClick()
        AppDriver.idle()
        menu.optionLock.performClick()
        assertTrue(topText(editor).isLocked)
        menu.optionDuplicate.performClick()
        AppDriver.idle()
        assertEquals(layers + 1, editor.getLayers().size)
        menu.optionDelete.performClick()
        AppDriver.idle()
        // Duplicate adds one layer and delete removes one, leaving the count where it started.
        assertEquals(layers, editor.getLayers().size)
    }

    @Test
    fun pickedColourColoursTheText() {
        val editor = openEditor()
        addText(editor, "Hello")
        // The colour list must hold exactly one ColorPickItemView, the entry that opens the
        // picker.
        views(editor.binding.menuText.binding.colorList).filterIsInstance<ColorPickItemView>().single().performClick()
        AppDriver.idle()
        val picker = editor.supportFragmentManager.findFragmentByTag("ColorPickerDialog") as ColorPickerDialog
        // The hex is typed without a leading #.
        picker.dialog!!.findViewById<EditText>(R.id.edt_hex).setText("00FF00")
        (picker.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        // Color.GREEN is opaque, so the picked colour has to come out with full alpha.
        assertEquals(Color.GREEN, topText(editor).currentTextColor)
    }
}
