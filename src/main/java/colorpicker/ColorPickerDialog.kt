/*
 * Lets the user choose an RGB colour, kept in sync across three sliders, a hex field and a preview
 * swatch. Every change from either input goes through show, which stores the colour and rewrites
 * all the views while the updating flag tells the listeners to ignore the echoes. Apply posts the
 * stored colour to the parent fragment manager under REQUEST_KEY, where the listener registered in
 * the companion show passes it to the caller. Cancel posts nothing.
 */
package colorpicker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ixvelio.app.valvotec.R

/**
 * Picks a colour with red, green and blue sliders or a hex field; apply hands the colour back as
 * bare hex ("00FF00") through the fragment result "color_picker".
 */
class ColorPickerDialog : DialogFragment() {

    /**
     * The colour that apply reports; it starts white and changes only through show.
     */
    private var color = Color.WHITE
    /**
     * True while show writes to the views, so the slider and text listeners do not treat those
     * writes as user input and loop back into show.
     */
    private var updating = false
    private lateinit var preview: View
    private lateinit var hexText: EditText
    private lateinit var sliders: List<SeekBar>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_color_picker, null)
        preview = view.findViewById(R.id.color_preview)
        hexText = view.findViewById(R.id.edt_hex)
        sliders = listOf(R.id.slider_red, R.id.slider_green, R.id.slider_blue).map { view.findViewById(it) }
        sliders.forEach {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (!updating) {
                        // Any slider move rebuilds the colour from the current values of all three
                        // sliders, not just the one that moved.
                        show(Color.rgb(sliders[0].progress, sliders[1].progress, sliders[2].progress))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        hexText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only a complete six-digit hex value moves the sliders.
                if (!updating && s.length == 6) {
                    // parseColor fails on non-hex text, so a bad value is ignored and the views
                    // keep the last valid colour.
                    runCatching { Color.parseColor("#$s") }.onSuccess { show(it) }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Fills the sliders, field and preview with the starting colour before the dialog is
        // built.
        show(color)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.color_pick_custom)
            .setView(view)
            .setPositiveButton(R.string.color_picker_apply) { _, _ ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_COLOR to hex(color)))
            }
            .setNegativeButton(R.string.color_picker_cancel, null)
            .create()
    }

    private fun show(newColor: Int) {
        color = newColor
        updating = true
        preview.setBackgroundColor(newColor)
        sliders[0].progress = Color.red(newColor)
        sliders[1].progress = Color.green(newColor)
        sliders[2].progress = Color.blue(newColor)
        // Skipping an identical text avoids calling setText while the user is typing, which would
        // reset the field's cursor.
        if (hexText.text.toString() != hex(newColor)) {
            hexText.setText(hex(newColor))
        }
        updating = false
    }

    companion object {
        private const val TAG = "ColorPickerDialog"
        private const val REQUEST_KEY = "color_picker"
        private const val BUNDLE_COLOR = "bundle_color"

        /**
         * Alpha is masked off and six upper-case digits are kept: Color.rgb(0, 255, 0) is
         * 0xFF00FF00, masked to 0x00FF00, written "00FF00".
         */
        private fun hex(color: Int) = String.format("%06X", color and 0xFFFFFF)

        /** Shows the picker; [onColorSelected] gets the applied colour as bare hex. */
        fun show(fragmentManager: FragmentManager, owner: LifecycleOwner, onColorSelected: (String) -> Any?) {
            // The listener is tied to owner's lifecycle and registered on the manager the dialog
            // is added to. That manager is the dialog's parentFragmentManager, where apply posts
            // the result.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, owner) { _, bundle ->
                bundle.getString(BUNDLE_COLOR)?.let { onColorSelected(it) }
            }
            ColorPickerDialog().show(fragmentManager, TAG)
        }
    }
}
