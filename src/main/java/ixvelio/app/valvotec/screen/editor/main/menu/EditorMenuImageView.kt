package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import app.base.AppActivity
import extensions.ViewHelpers
import app.removebg.viewmodel.ObjectData
import ixvelio.app.valvotec.databinding.EditorMenuImageViewBinding
import editor.menu.EditorMenuImageItem
import editor.menu.ImageItemClickListener
import editor.menu.ImageTransformToggleListener
import editor.menu.OpenImagePickerListener
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity

/**
 * Bottom menu of a selected image layer: replace, duplicate, delete, and the transform actions
 * (flips and a 90 degree turn) behind the transform toggle.
 */
class EditorMenuImageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = EditorMenuImageViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var item: EditorMenuImageItem? = null

    /** Gets each action click with the clicked view, whose id names the action, and the item. */
    var callback: ((View, EditorMenuImageItem) -> Any?)? = null

    /** Gets the cut-out picked to replace the item's image. */
    var replaceCallback: ((ObjectData, EditorMenuImageItem) -> Any?)? = null

    /**
     * The setter also wires btnDone; assigning null clears its click listener.
     */
    var doneClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.btnDone.setOnClickListener(value)
        }

    // The cut-out screen's result: the picked image with its background removed.
    @JvmField
    var cutoutLauncher: ActivityResultLauncher<Intent>? = (context as? AppActivity)?.registerLauncher(
        ActivityResultCallback<ActivityResult> { result ->
            val objectData = result.data?.getParcelableExtra<ObjectData>("data") ?: return@ActivityResultCallback
            // item is read when the result arrives. A result with no item set is dropped;
            // otherwise the item current at that moment is replaced.
            val current = item ?: return@ActivityResultCallback
            replaceCallback?.invoke(objectData, current)
        },
        ActivityResultContracts.StartActivityForResult()
    )

    // The picker's result goes on to the cut-out screen; a cancelled pick ends here.
    @JvmField
    var pickImageLauncher: ActivityResultLauncher<Intent>? = (context as? AppActivity)?.registerLauncher(
        ActivityResultCallback<ActivityResult> { result ->
            val uri = result.data?.data ?: return@ActivityResultCallback
            // The picked uri goes to the cut-out screen as intent data; that screen's result
            // arrives at cutoutLauncher.
            val intent = Intent(context, RemovingBackgroundActivity::class.java)
            intent.data = uri
            cutoutLauncher?.launch(intent)
        },
        ActivityResultContracts.StartActivityForResult()
    )

    init {
        orientation = VERTICAL
        ViewHelpers.setOnSingleClickListener(binding.optionReplace, OpenImagePickerListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionDuplicate, ImageItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.optionDelete, ImageItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.transformFlipHorizontal, ImageItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.transformFlipVertical, ImageItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.transform90, ImageItemClickListener(this))
        ViewHelpers.setOnSingleClickListener(binding.transformToggle, ImageTransformToggleListener(this))
    }

    /**
     * Later clicks and picker results use whichever item was set last.
     */
    fun setItem(item: EditorMenuImageItem) {
        this.item = item
        binding.menuTitle.text = item.title
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
