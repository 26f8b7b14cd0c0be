/*
 * Builds the background layer's bottom menu from its inflated binding and wires each control.
 * Colour swatches are read from a string array resource into a colour controller. The replace
 * button opens the image picker through a launcher registered with the host activity. The delete,
 * flip and turn buttons pass the clicked view and the current item to callback, and the transform
 * toggle animates the menu's scroll. Action clicks are dropped while item is null, so setItem must
 * come first.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import app.base.AppActivity
import extensions.ViewHelpers
import app.editor.layer.ImageSource
import app.valvotec.util.ViewScopeKt
import ixvelio.app.valvotec.databinding.EditorMenuBackgroundViewBinding
import editor.menu.ActivityResultHandler
import editor.menu.BackgroundColorListener
import editor.menu.EditorMenuBackgroundItem
import editor.menu.ReplaceClickCallback
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import kotlinx.coroutines.launch

/**
 * Bottom menu of the background layer: its colours, replace with a photo, reset, and the transform
 * actions (flips and a 90 degree turn) behind the transform toggle.
 */
class EditorMenuBackgroundView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = EditorMenuBackgroundViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var item: EditorMenuBackgroundItem? = null

    /** Gets each action click with the clicked view, whose id names the action, and the item. */
    var callback: ((View, EditorMenuBackgroundItem) -> Any?)? = null

    /** Gets the new background: a colour or a picked image. */
    var replaceCallback: ((ImageSource) -> Any?)? = null

    private val colorController = ColorEpoxyController().apply {
        colors = resources.getStringArray(R.array.color_picker_swatches).toList()
        callbacks = BackgroundColorListener(ReplaceClickCallback(this@EditorMenuBackgroundView), this@EditorMenuBackgroundView)
    }

    // The picker's result: the picked image becomes the background.
    @JvmField
    var pickImageLauncher: ActivityResultLauncher<Intent>? =
        (context as? AppActivity)?.registerLauncher(ActivityResultHandler(this, 0), ActivityResultContracts.StartActivityForResult())

    /**
     * The setter both stores the listener and installs it on the done button, so assigning null
     * also clears the button's listener.
     */
    var doneClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.btnDone.setOnClickListener(value)
        }

    init {
        orientation = VERTICAL
        binding.colorList.setController(colorController)
        // Actions are ignored until setItem or a direct assignment gives item a value.
        val onAction: (View) -> Unit = { view ->
            item?.let { callback?.invoke(view, it) }
        }
        // When the context is not an AppActivity, no launcher is registered and this tap does
        // nothing.
        ViewHelpers.setOnSingleClickListener(binding.btnReplace) {
            pickImageLauncher?.launch(Intent(context, ImagePickerActivity::class.java))
        }
        ViewHelpers.setOnSingleClickListener(binding.btnDelete, onAction)
        ViewHelpers.setOnSingleClickListener(binding.transformFlipHorizontal, onAction)
        ViewHelpers.setOnSingleClickListener(binding.transformFlipVertical, onAction)
        ViewHelpers.setOnSingleClickListener(binding.transform90, onAction)
        // Flips the toggle's selected state first, then starts the scroll animation in a coroutine
        // scope tied to this view.
        ViewHelpers.setOnSingleClickListener(binding.transformToggle) { toggle ->
            toggle.isSelected = !toggle.isSelected
            ViewScopeKt.viewScope(this).launch { animateMenuBackgroundScroll() }
        }
    }

    /**
     * Stores the item for later action clicks and marks its colour as the selected swatch.
     */
    fun setItem(item: EditorMenuBackgroundItem) {
        this.item = item
        colorController.selectedItem = item.color
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
