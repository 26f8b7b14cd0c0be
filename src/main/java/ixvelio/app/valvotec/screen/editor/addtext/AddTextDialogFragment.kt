/*
 * Shows a full-screen dialog where the user types text and picks one of sixteen built-in styles,
 * each giving a text colour, background colour, font, weight and starting size. The text,
 * alignment, chosen style and whether to open on the style list live in FragmentArgument
 * delegates, and onViewCreated reads them to set up the edit field, slider and both style lists. A
 * style tap in either list goes through applySelectedStyle, which keeps both list controllers, the
 * edit field and the window background in step. showKeyboard and showAllStyles switch the bottom
 * area between typing and browsing, and Done passes non-empty text on to DoneClick.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import extensions.ViewHelpers
import androidx.recyclerview.widget.GridLayoutManager
import colors.setAlpha
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.databinding.DialogFragmentAddTextBinding
import delegates.FragmentArgument
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.TextItem

class AddTextDialogFragment : DialogFragment() {

    /**
     * Inflated lazily with no parent, so onCreateView returns the same root object each time it
     * runs for this fragment instance.
     */
    val binding by lazy {
        DialogFragmentAddTextBinding.inflate(layoutInflater, null, false)
    }

    private val allStyleController by lazy { AddTextAllStyleController() }

    private val controller by lazy { AddTextController() }

    /**
     * The order matters: the short list shows the first nine entries, and the default
     * selectedStyle is built from the first entry.
     */
    private val styleItems by lazy {
        listOf(
            AddTextStyleItem(
                id = "base",
                name = "Base",
                textSize = 20f,
                textColor = Color.BLACK,
                backgroundColor = Color.WHITE,
                font = R.font.inter_medium
            ),
            AddTextStyleItem(
                id = "headline",
                name = "Headline",
                textSize = 20f,
                textColor = Color.parseColor("#4014EF"),
                backgroundColor = Color.WHITE,
                font = R.font.oswald_variablefont_wght,
                textStyle = Typeface.BOLD
            ),
            AddTextStyleItem(
                id = "all_caps",
                name = "ALL CAPS",
                textSize = 14f,
                textColor = Color.BLACK,
                backgroundColor = Color.parseColor("#EEEEEE"),
                font = R.font.plusjakartasans_semi_bold,
                textStyle = Typeface.BOLD
            ),
            AddTextStyleItem(
                id = "sleek",
                name = "Sleek",
                textSize = 22f,
                textColor = Color.WHITE,
                backgroundColor = Color.parseColor("#6DAE43"),
                font = R.font.plusjakartasans_semi_bold,
                textStyle = Typeface.BOLD
            ),
            AddTextStyleItem(
                id = "line",
                name = "Line",
                textSize = 20f,
                textColor = Color.parseColor("#8204FF"),
                backgroundColor = Color.parseColor("#FEE4FF"),
                font = R.font.bungeeoutline_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "bungee_shade",
                name = "3D",
                textSize = 24f,
                textColor = Color.parseColor("#46FFD3"),
                backgroundColor = Color.BLACK,
                font = R.font.bungeeshade_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "cherry_bomb",
                name = "Bubbies",
                textSize = 18f,
                textColor = Color.WHITE,
                backgroundColor = Color.parseColor("#FF59BD"),
                font = R.font.cherrybombone_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "iceiel_albra",
                name = "Fashion",
                textSize = 18f,
                textColor = Color.WHITE,
                backgroundColor = Color.parseColor("#96533E"),
                font = R.font.icielalbra_lightitalic,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "foldit_variablefont",
                name = "Sharpen",
                textSize = 28f,
                textColor = Color.parseColor("#0047FF"),
                backgroundColor = Color.parseColor("#E1EDFF"),
                font = R.font.foldit_variablefont_wght,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "copwriter",
                name = "copywriter",
                textSize = 12f,
                textColor = Color.BLACK,
                backgroundColor = Color.WHITE,
                font = R.font.robotomono_variablefont_wght,
                textStyle = Typeface.BOLD
            ),
            AddTextStyleItem(
                id = "greate_vibe",
                name = "Gentles",
                textSize = 22f,
                textColor = Color.parseColor("#FD5674"),
                backgroundColor = Color.parseColor("#FFF1ED"),
                font = R.font.greatvibes_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "electrolize",
                name = "Futuristic",
                textSize = 16f,
                textColor = Color.BLACK,
                backgroundColor = Color.parseColor("#FFF736"),
                font = R.font.electrolize_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "neon",
                name = "Neon",
                textSize = 22f,
                textColor = Color.parseColor("#9CFF6D"),
                backgroundColor = Color.parseColor("#052C0E"),
                font = R.font.neonderthaw_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "mansalva",
                name = "Hand\nwriting",
                textSize = 16f,
                textColor = Color.BLACK,
                backgroundColor = Color.parseColor("#FEFBE8"),
                font = R.font.mansalva_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "graviti",
                name = "Graffiti",
                textSize = 20f,
                textColor = Color.parseColor("#FF4003"),
                backgroundColor = Color.WHITE,
                font = R.font.sedgwickave_regular,
                textStyle = Typeface.NORMAL
            ),
            AddTextStyleItem(
                id = "robot",
                name = "Robot",
                textSize = 22f,
                textColor = Color.WHITE,
                backgroundColor = Color.parseColor("#8370FA"),
                font = R.font.vt323_regular,
                textStyle = Typeface.NORMAL
            ),
        )
    }

    /**
     * Each of these properties reads and writes its value through FragmentArgument under the key
     * shown, and falls back to the given default when nothing is stored.
     */
    var text by FragmentArgument<String>("text", "")

    var openAllStyle by FragmentArgument<Boolean>("open_all_style", false)

    /**
     * Renaming the setter's JVM name is needed because the generated setter for gravity would be
     * setGravity(int), which clashes with the private setGravity(value: Int) below.
     */
    @set:JvmName("storeGravity")
    var gravity by FragmentArgument<Int>("gravity", Gravity.CENTER)

    /**
     * The default is the Base style with its size raised from 20 to 28.
     */
    var selectedStyle by FragmentArgument<AddTextStyleItem>(
        key = "text_style",
        defaultValue = styleItems.first().run {
            copy(textSize = 28f)
        }
    )

    @JvmField
    var onStyleSelected: ((TextItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // The !! throws if the dialog has no window. MATCH_PARENT for both sizes makes the dialog
        // fill the screen.
        dialog.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // onStart runs after onViewCreated, so the selected style's colour is set here too,
            // and white when the style is not in the built-in list.
            setWindowBackground(styleItems.find { it.id == selectedStyle.id }?.backgroundColor ?: Color.WHITE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Before dismissing, the window background is reset to white, so the selected style's
            // colour does not stay on screen while the dialog closes.
            ViewHelpers.setOnSingleClickListener(tvCancel) {
                setWindowBackground(Color.WHITE)
                dismissAllowingStateLoss()
            }
            ViewHelpers.setOnSingleClickListener(tvDone) {
                // Empty or null text closes the dialog without calling DoneClick, so nothing is
                // produced for blank input.
                if (edtText.text.isNullOrEmpty()) {
                    dismissAllowingStateLoss()
                } else {
                    DoneClick(this@AddTextDialogFragment).invoke(it)
                }
            }
            ViewHelpers.setOnSingleClickListener(btnClose) {
                // Acts as a toggle. While the keyboard panel is shown it switches to the style
                // list; otherwise it only re-enables the field and brings up the keyboard.
                if (llBottomKeyboard.isVisible) {
                    showAllStyles()
                } else {
                    showKeyboard()
                }
            }
            ViewHelpers.setOnSingleClickListener(gravityCenter) {
                gravity = Gravity.CENTER
                edtText.gravity = gravity
                setGravity(gravity)
            }
            ViewHelpers.setOnSingleClickListener(gravityStart) {
                // START or END is combined with CENTER_VERTICAL, so setGravity has to mask off the
                // vertical bits before it compares them.
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                edtText.gravity = gravity
                setGravity(gravity)
            }
            ViewHelpers.setOnSingleClickListener(gravityEnd) {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                edtText.gravity = gravity
                setGravity(gravity)
            }
            // The new size goes into a copy of the selected style first, so the size travels with
            // the style, and applySelectedStyle then reapplies colour, font and background.
            sliderTextSize.addOnChangeListener { _, value, _ ->
                selectedStyle = selectedStyle.copy(textSize = value)
                edtText.textSize = value

                applySelectedStyle(selectedStyle)
            }
            edtText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) return@setOnFocusChangeListener
                if (edtText.isEnabled.not()) return@setOnFocusChangeListener

                showKeyboard()
            }
            rcvStylesShort.setItemSpacingDp(8)
            controller.run {
                // min guards the sublist bound, so a list shorter than nine entries is shown whole
                // instead of throwing.
                setItems(styleItems.subList(0, min(9, styleItems.size)))
                setSelectedId(selectedStyle.id)
                setCallbacks { item, _ ->
                    if (item != null) {
                        applySelectedStyle(item)
                    } else {
                        showAllStyles()
                    }
                }
                setSeeAllCallback {
                    showAllStyles()
                }
            }
            rcvStylesShort.setController(controller)

            rcvStyles.setItemSpacingDp(8)
            // The full list is a grid of four columns, while the short list keeps the layout
            // manager set up elsewhere.
            rcvStyles.layoutManager = GridLayoutManager(requireContext(), 4)
            allStyleController.run {
                setItems(styleItems)
                setSelectedId(selectedStyle.id)
                setCallbacks { item, _ ->
                    applySelectedStyle(item)
                }
            }
            rcvStyles.setController(allStyleController)

            edtText.setText(text)
            edtText.textSize = selectedStyle.textSize
            edtText.setTextColor(selectedStyle.textColor)
            // The hint uses the text colour with alpha 85, so it looks fainter than typed text in
            // every style.
            edtText.setHintTextColor(selectedStyle.textColor.setAlpha(alpha = 85))
            EditorViewHelpers.applyFont(edtText, selectedStyle.font, selectedStyle.textStyle)
            sliderTextSize.value = selectedStyle.textSize
            setGravity(gravity)
            // A style that is not in the built-in list leaves the background untouched here.
            // onStart then sets it to white.
            styleItems.find { it.id == selectedStyle.id }?.apply {
                setWindowBackground(backgroundColor)
            }

            if (openAllStyle) {
                showAllStyles()
            } else {
                // The keyboard is requested 500 ms later inside lifecycleScope, so the call is
                // dropped if the fragment's lifecycle is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    showKeyboard()
                }
            }
        }

        // Logged once on each call to onViewCreated, with an empty parameter bundle.
        Firebase.analytics.logEvent("TEXT_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Keeps four places in step: the stored style, both list controllers, the edit field's colours
     * and font, and the window background. It does not change the text size or the slider. The
     * edit field's size changes only in the slider listener and in the initial setup.
     */
    private fun applySelectedStyle(item: AddTextStyleItem) {
        selectedStyle = item
        controller.setSelectedId(selectedStyle.id)
        allStyleController.setSelectedId(selectedStyle.id)
        binding.run {
            edtText.run {
                setTextColor(item.textColor)
                setHintTextColor(item.textColor.setAlpha(alpha = 85))
                EditorViewHelpers.applyFont(edtText, item.font, item.textStyle)
            }
            setWindowBackground(item.backgroundColor)
        }
    }

    /**
     * Worked example: START or CENTER_VERTICAL is 0x00800013, and masking it with 0x00800007 gives
     * 0x00800003, which equals START, so only the start button is selected. CENTER is matched by
     * plain equality. Masked, CENTER would give 0x1, which matches neither START nor END.
     */
    private fun setGravity(value: Int) {
        binding.edtText.gravity = value
        binding.gravityStart.isSelected =
            value and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START
        binding.gravityCenter.isSelected =
            value == Gravity.CENTER
        binding.gravityEnd.isSelected =
            value and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END
    }

    private fun showAllStyles() {
        binding.edtText.run {
            // The safe cast means that if no InputMethodManager is returned, the keyboard is not
            // hidden, and the field is still cleared and disabled.
            context.getSystemService(Context.INPUT_METHOD_SERVICE)
                .run { this as? InputMethodManager }
                ?.hideSoftInputFromWindow(windowToken, 0)
            clearFocus()
            // Disabling the field after it loses focus keeps the focus listener from reopening the
            // keyboard while the list is shown.
            isEnabled = false
        }

        // Swapping the panels 100 ms later gives the keyboard time to start hiding before the list
        // appears.
        lifecycleScope.launch {
            delay(100)
            binding.llBottomKeyboard.visibility = View.GONE
            binding.llBottomList.visibility = View.VISIBLE
        }
    }

    private fun showKeyboard() {
        binding.edtText.run {
            // The field must be enabled before requestFocus, because the focus listener ignores
            // disabled fields. When focus is gained here, the listener calls this method again.
            // The inner requestFocus finds focus already held, so the nesting stops after one
            // level.
            isEnabled = true
            requestFocus()
            context.getSystemService(Context.INPUT_METHOD_SERVICE)
                .run { this as? InputMethodManager }
                ?.showSoftInput(this, 0)
        }
    }

    /**
     * Uses dialog?.window!!, so a missing dialog or window throws NullPointerException instead of
     * being skipped.
     */
    private fun setWindowBackground(bgColor: Int) {
        // The drawable alpha is always 85 of 255, about 33% opacity, whatever colour is passed in.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(bgColor).apply {
            alpha = 85
        })
    }
}
