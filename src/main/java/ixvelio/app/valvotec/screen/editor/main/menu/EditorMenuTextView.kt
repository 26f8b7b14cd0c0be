package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import extensions.ViewHelpers
import ixvelio.app.valvotec.databinding.EditorMenuTextViewBinding
import editor.menu.EditorMenuTextItem
import editor.menu.TextItemClickListener
import editor.menu.TextItemColorListener
import editor.menu.TextItemStyleListener
import editor.menu.TextItemToggleListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController

/**
 * Bottom menu of a selected text layer: its colours, edit, style, alignment, lock, duplicate and
 * delete.
 */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = EditorMenuTextViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var item: EditorMenuTextItem? = null

    /** Gets each action click with the clicked view, whose id names the action, and the item. */
    var callback: ((View, EditorMenuTextItem) -> Any?)? = null

    /** Gets a colour picked for the item, as "#RRGGBB". */
    var colorCallback: ((EditorMenuTextItem, String) -> Any?)? = null

    /**
     * Declared before init, which hands it to colorList; properties and init run in declaration
     * order.
     */
    private val colorController = ColorEpoxyController().apply {
        colors = resources.getStringArray(R.array.color_picker_swatches).toList()
        callbacks = TextItemColorListener(this@EditorMenuTextView)
    }

    /**
     * The setter also wires btnDone; assigning null clears its click listener.
     */
    var doneClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.btnDone.setOnClickListener(value)
        }

    init {
        orientation = VERTICAL
        binding.colorList.setItemSpacingDp(8)
        binding.colorList.setController(colorController)
        ViewHelpers.setOnSingleClickListener(binding.optionEditText, TextItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionStyle, TextItemStyleListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionAlignment, TextItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionLock, TextItemToggleListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionDuplicate, TextItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionDelete, TextItemClickListener(this))
    }

    /** Binds the item; the lock action shows what a tap will do, so a locked text shows unlock. */
    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        binding.menuTitle.text = item.title
        // Alpha is masked off and six uppercase hex digits are kept: 0x80FF8000 gives "#FF8000",
        // opaque red gives "#FF0000".
        colorController.selectedItem = String.format("#%06X", item.textStyle.textColor and 0xFFFFFF)
        // Icon and label both follow locked, so they always agree.
        binding.optionLock.imageView.setImageResource(
            if (item.locked) R.drawable.ic_lock_black_24dp else R.drawable.ic_unlock_black_24dp
        )
        binding.optionLock.textView.setText(if (item.locked) R.string.common_unlock else R.string.common_lock)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
