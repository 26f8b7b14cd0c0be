package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.y_2
import app.editor.layer2.ImageSource
import app.valvotec.util2.ViewScopeKt
import databinding.EditorMenuBackgroundViewBinding
import editor.menu.EditorMenuBackgroundItem
import kotlinx.coroutines.launch

/**
 * Bottom menu of the background layer: reset, and the transform actions (flips and a 90 degree
 * turn) behind the transform toggle.
 */
class EditorMenuBackgroundView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = EditorMenuBackgroundViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var item: EditorMenuBackgroundItem? = null

    /** Gets each action click with the clicked view, whose id names the action, and the item. */
    var callback: ((View, EditorMenuBackgroundItem) -> Any?)? = null

    /** Gets the new background: a colour or a picked image. */
    var replaceCallback: ((ImageSource) -> Any?)? = null

    var doneClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.done.setOnClickListener(value)
        }

    init {
        orientation = VERTICAL
        val onAction: (View) -> Unit = { view ->
            item?.let { callback?.invoke(view, it) }
        }
        y_2.h(binding.btnDelete, onAction)
        y_2.h(binding.transformFlipHorizontal, onAction)
        y_2.h(binding.transformFlipVertical, onAction)
        y_2.h(binding.transform90, onAction)
        y_2.h(binding.transformToggle) { toggle ->
            toggle.isSelected = !toggle.isSelected
            ViewScopeKt.viewScope(this).launch { animateMenuBackgroundScroll() }
        }
    }

    fun setItem(item: EditorMenuBackgroundItem) {
        this.item = item
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
