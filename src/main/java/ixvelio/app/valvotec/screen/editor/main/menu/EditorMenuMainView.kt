package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.base.AppActivity
import extensions.ViewHelpers
import com.airbnb.epoxy.EpoxyTouchHelper
import ixvelio.app.valvotec.databinding.EditorMenuMainViewBinding
import editor.menu.EditorMenuItem
import editor.menu.MainImagePickerListener
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMenuTextItemModel
import ixvelio.app.valvotec.screen.editor.main.menu.main.ImageItemViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.main.ItemSwipeCallback
import ixvelio.app.valvotec.screen.editor.main.menu.main.ItemMoveCallback

/**
 * The editor's main bottom menu: add image, add text and resize actions above the layer list.
 * Image and text rows can be dragged to reorder and swiped left to delete; the background row
 * stays last.
 */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = EditorMenuMainViewBinding.inflate(LayoutInflater.from(context), this)

    private val layerItemController = EditorMainMenuEpoxyController()

    /** Gets every click on a row: its eye, its lock or the row itself, with the row's item. */
    var callbacks: ((View, EditorMenuItem) -> Any?)? = null
        set(value) {
            field = value
            // The controller gets a forwarding lambda; setting null clears the controller's
            // callbacks too.
            layerItemController.callbacks = value?.let { callback -> { view, item -> callback(view, item) } }
        }

    /** Runs after each drag step, once the controller holds the new order. */
    var draggingListener: (() -> Any?)? = null

    /** Gets the item of a row swiped out to the left. */
    var swipeLeftListener: ((EditorMenuItem) -> Any?)? = null

    /** Gets the image picked from the add-image action, or null when the pick was cancelled. */
    var insertCallback: ((Uri?) -> Any?)? = null

    var resizeCallback: (() -> Any?)? = null

    var addTextCallback: (() -> Any?)? = null

    // Registered while the activity is being created; a context that is not the app's activity
    // (a layout preview) gets no picker.
    private val pickImageLauncher = (context as? AppActivity)?.registerLauncher(
        ActivityResultCallback<ActivityResult> { result ->
            insertCallback?.invoke(result.data?.data)
        },
        ActivityResultContracts.StartActivityForResult()
    )

    init {
        orientation = VERTICAL
        binding.layerList.setController(layerItemController)

        // Only image and text rows can be picked up and moved.
        EpoxyTouchHelper.initDragging(layerItemController)
            .withRecyclerView(binding.layerList)
            .forVerticalList()
            .withTargets(ImageItemViewModel::class.java, EditorMenuTextItemModel::class.java)
            .andCallbacks(ItemMoveCallback(layerItemController, DraggingListenerInvoker()))

        // Left swipes only, on the same two row types; ItemSwipeCallback does not check the
        // direction.
        EpoxyTouchHelper.initSwiping(binding.layerList)
            .left()
            .withTargets(ImageItemViewModel::class.java, EditorMenuTextItemModel::class.java)
            .andCallbacks(ItemSwipeCallback(SwipeLeftListenerInvoker()).swipeCallbacks())

        // Without a launcher the add-image action gets no listener at all.
        pickImageLauncher?.let {
            ViewHelpers.setOnSingleClickListener(binding.actionAddImage, MainImagePickerListener(it, this))
        }
        ViewHelpers.setOnSingleClickListener(binding.actionAddText) { addTextCallback?.invoke() }
        ViewHelpers.setOnSingleClickListener(binding.actionResize) { resizeCallback?.invoke() }
    }

    fun getLayerItemController(): EditorMainMenuEpoxyController = layerItemController

    fun insertLayer(item: EditorMenuItem, index: Int) {
        layerItemController.addLayer(item, index)
    }

    /**
     * Puts item in place of the row whose layer has viewId; without such a row the item is added
     * at the top.
     */
    fun replaceLayer(item: EditorMenuItem, viewId: Int) {
        // A copy is edited and then assigned back whole through the items setter.
        val items = layerItemController.items.toMutableList()
        val index = items.indexOfFirst { it.viewId == viewId }
        // Only the first row with viewId is replaced. With viewIds [7, 3, 9], viewId 3 replaces
        // the middle row; viewId 5 puts the item first, making four rows.
        if (index < 0) {
            items.add(0, item)
        } else {
            items[index] = item
        }
        layerItemController.items = items
    }

    fun scrollToImageAdd() {
        // Scrolls so the action's left edge is at the start of the visible area.
        binding.actionScrollView.smoothScrollTo(binding.actionAddImage.left, 0)
    }

    fun scrollToTextAdd() {
        binding.actionScrollView.smoothScrollTo(binding.actionAddText.left, 0)
    }

    /** Tells the drag listener that the rows were reordered. */
    inner class DraggingListenerInvoker : () -> Unit {
        override fun invoke() {
            // draggingListener is read on each call, so a listener set after init still gets drag
            // steps.
            draggingListener?.invoke()
        }
    }

    /** Hands a swiped row's item to the swipe listener. */
    inner class SwipeLeftListenerInvoker : (EditorMenuItem) -> Unit {
        override fun invoke(item: EditorMenuItem) {
            // Reads swipeLeftListener on each swipe; with none set, the swipe is ignored here.
            swipeLeftListener?.invoke(item)
        }
    }
}
