/*
 * Runs a layered image editor: a preview view holds one view per layer, and the main menu holds
 * matching EditorMenuItem rows, linked through each row's viewId. Methods here that add, replace,
 * restore or remove a layer change both sides together. When asked to, they push a LayerEditEvent
 * onto the view model's history, and the undo and redo buttons follow that history's stacks.
 * onCreate reads the required Template extra, sets the canvas ratio, and hands small handler
 * objects that call back into this activity to the views. It then sets the background and starts
 * loading the template's layers in coroutines. Only one of the four bottom menus is visible at a
 * time, and selecting a layer switches to the menu for its kind.
 */
package ixvelio.app.valvotec.screen.editor.main

import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.events.TemplateEditorEvents
import extensions.ViewHelpers
import analytics.events.BackClickEvents
import analytics.events.LaunchEvents
import app.base.BaseActivity
import ixvelio.app.valvotec.databinding.LayerEditorBinding
import app.editor.layer.EditorSettingClickListener
import app.editor.layer.AddImageClickAction
import app.editor.layer.AddTextClickAction
import app.editor.layer.BackPressHandler
import editor.EditEventType
import app.editor.layer.ImageLayerRestoreLambda
import app.editor.layer.LayerEditEvent
import app.editor.layer.LayerEditEvent.BackgroundLayerEvent
import app.editor.layer.LayerEditEvent.ImageLayerEvent
import app.editor.layer.LayerEditEvent.TextLayerEvent
import app.editor.layer.SwipedLayerDeleteHandler
import app.editor.layer.LayerIdDeleteHandler
import app.editor.layer.BackgroundReplaceHandler
import app.editor.layer.BackgroundMenuActionHandler
import app.editor.layer.TextMenuActionHandler
import app.editor.layer.ImageMenuActionHandler
import app.editor.layer.LayerPopupMenuShower
import app.editor.layer.LayerRefreshAction
import app.editor.layer.LayerSelectionAction
import app.editor.layer.LayerTransformChangeAction
import app.editor.layer.LayerRowClickHandler
import app.editor.layer.LoadTemplateDataCoroutine
import app.editor.layer.RedoClickAction
import app.editor.layer.ResizeClickAction
import app.editor.layer.SaveClickAction
import app.editor.layer.LayerEditorViewModel
import app.editor.layer.SaveResultHandler
import app.editor.layer.TextColorCallback
import app.editor.layer.UndoClickAction
import kotlinx.coroutines.delay
import extensions.collectWhileStarted
import kotlinx.coroutines.launch
import app.editor.layer.ImageSource
import app.editor.layer.ImageLayerItem
import app.editor.layer.TextLayerItem
import app.editor.layer.Transformable
import app.saveimage.DialogEditorPlanClickListener
import app.saveimage.SaveEditorCropSettingClickListener
import editor.menu.EditorMenuBackgroundItem
import editor.menu.EditorMenuImageItem
import editor.menu.EditorMenuItem
import editor.menu.EditorMenuTextItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.editor.addtext.AddTextStyleItem
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import dependencies.ViewModelResolver.resolveViewModel

class LayerEditorActivity : BaseActivity() {
    /**
     * Resolved on the first getViewModel call; SYNCHRONIZED guarantees one instance even if
     * several threads ask first.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveViewModel(this, null, LayerEditorViewModel::class, null)
    }

    val eventsLogger = TemplateEditorEvents.instance

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so it
     * must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayerEditorBinding.inflate(layoutInflater)
    }

    var cancelAction: (() -> Unit)? = null

    /**
     * Result of the image picker. On RESULT_OK with both an intent and a data Uri, a recorded,
     * selected image layer goes on top. Every other outcome scrolls the main menu back to its
     * add-image row.
     */
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult run {
                binding.menuMain.scrollToImageAdd()
            }

            val uri = data.data ?: return@registerForActivityResult run {
                binding.menuMain.scrollToImageAdd()
            }

            // The result must carry both the "name" and "info" extras; the !! makes a missing one
            // throw.
            val name = data.getStringExtra("name")!!
            val imageInfo = data.getParcelableExtra<LayerTransformInfo>("info")!!

            addImageLayer(name, uri, imageInfo, true, true)
        } else {
            binding.menuMain.scrollToImageAdd()
        }
    }

    /**
     * Result of the text screen. On success, a text layer with a default transform is added at the
     * top of the menu and selected. A missing intent or a non-OK result scrolls back to the
     * add-text row.
     */
    val textLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult run {
                binding.menuMain.scrollToTextAdd()
            }

            val textItem = data.getParcelableExtra<TextItem>("text")!!
            val textLayerItem = TextLayerItem(textItem, LayerTransformInfo())
            binding.layerPreview.addTextLayer(textLayerItem).let {
                val item = EditorMenuTextItem(it.id, textItem)
                binding.menuMain.insertLayer(item, 0)
                selectLayer(item, true)
            }
        } else {
            binding.menuMain.scrollToTextAdd()
        }
    }

    /**
     * A cancelled resize, or a result without the "data" extra, leaves the canvas untouched.
     * Otherwise the resize is applied first and then recorded, so the undo entry holds the same
     * options that were applied.
     */
    val resizeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.also {
                val options =
                    it.getParcelableExtra<ResizeActivity.ResizeResult>("data")
                        ?: return@registerForActivityResult

                applyResize(options)
                pushEvent(LayerEditEvent.ResizeEvent(options))
            }
        }
    }

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setAspectRatio(AspectRatio) below. Code should call that function, which also resizes the
     * container. lateinit: reading before onCreate sets it throws.
     */
    @set:JvmName("storeAspectRatio")
    lateinit var aspectRatio: AspectRatio

    fun getPreview(): EditorPreviewView = binding.layerPreview
    fun getMenuController(): EditorMainMenuEpoxyController = binding.menuMain.getLayerItemController()

    /**
     * The background row is held separately as backgroundItem (findLayerById checks it before this
     * list). Index 0 is the top layer, because new layers are inserted at 0.
     */
    fun getLayers(): List<EditorMenuItem> = binding.menuMain.getLayerItemController().items


    /**
     * Stores the ratio and sets the container's ConstraintLayout dimensionRatio, so
     * ConstraintLayout sizes the preview to it. For example, 1080×1920 becomes "1080:1920".
     * Reassigning layoutParams makes the view lay out again.
     */
    fun setAspectRatio(value: AspectRatio) {
        aspectRatio = value
        binding.layerPreviewContainer.apply {
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "${value.width}:${value.height}"
                }
        }
    }

    /** The image menu's done: back to the main menu with nothing selected. */
    fun onBackButtonClicked() = resetPreview()

    /**
     * Reinitializes the preview and shows only the main menu; back navigation and removeLayer use
     * it to leave any sub-menu.
     */
    fun resetPreview() {
        binding.layerPreview.apply {
            initialize()
        }

        updateMenuVisibility(showMain = true)
    }

    /**
     * The work runs in a lifecycleScope coroutine, so the selection happens after the caller
     * returns. When ensureVisibility is true, it first waits 100 ms; every call in this file
     * passes true.
     */
    fun selectLayer(selectedItem: EditorMenuItem, ensureVisibility: Boolean) {
        val tag = selectedItem.viewId

        lifecycleScope.launch {
            if (ensureVisibility) {
                delay(100)
            }

            // The preview is reinitialized before the new view is selected.
            binding.layerPreview.initialize()
            binding.layerPreview.selectView(tag, selectedItem.isUnlocked)
            when (selectedItem) {
                is EditorMenuBackgroundItem -> {
                    // Background and image menus open with the transform panel collapsed and
                    // scrolled to the top. The text menu only receives its item.
                    updateMenuVisibility(
                        showBackground = true
                    )
                    binding.menuBackground.setItem(selectedItem)
                    binding.menuBackground.binding.apply {
                        transformToggle.isSelected = false
                        transformContainer.visibility = View.GONE
                        scrollView.scrollTo(0, 0)
                    }
                }

                is EditorMenuImageItem -> {
                    updateMenuVisibility(
                        showImage = true
                    )
                    binding.menuImage.setItem(selectedItem)
                    binding.menuImage.binding.apply {
                        transformToggle.isSelected = false
                        transformContainer.visibility = View.GONE
                        scrollView.scrollTo(0, 0)
                    }
                }

                is EditorMenuTextItem -> {
                    updateMenuVisibility(
                        showText = true
                    )
                    binding.menuText.setItem(selectedItem)
                }
            }
        }
    }


    fun setBackgroundLayer(
        imageSource: ImageSource,
        recordEvent: Boolean,
        ensureSelection: Boolean
    ) {
        // The old transform and old background row are read before the background is replaced,
        // because the undo event needs both.
        val oldTransform =
            binding.layerPreview.getBackgroundTransformInfo()
        val oldBackground = getMenuController().backgroundItem
        val id =
            binding.layerPreview.setBackgroundItem(imageSource).id
        val backgroundItem = EditorMenuBackgroundItem(
            id,
            imageSource.uri,
            imageSource.color,
            this.getString(R.string.common_background)
        )

        if (recordEvent) {
            // Nothing is recorded when the new row equals the old one, so reapplying the same
            // background adds no undo entry.
            if (backgroundItem != oldBackground) {
                pushEvent(
                    BackgroundLayerEvent(
                        backgroundItem,
                        imageSource.info,
                        EditEventType.UPDATE,
                        oldBackground,
                        oldTransform
                    )
                )
            }
        }

        // Stored only after the comparison above, which still needed the old row.
        getMenuController().backgroundItem = backgroundItem

        if (ensureSelection) {
            selectLayer(backgroundItem, true)
        }
    }

    fun applyResize(options: ResizeActivity.ResizeResult) {
        // The preview is reset outside the coroutine. Transforms are then read from every layer
        // before setAspectRatio changes the canvas.
        resetPreview()
        lifecycleScope.launch {
            val layers = getLayers()
            val oldTransforms = layers
                .map {
                    it to binding.layerPreview.getTransformInfo(it.viewId)
                }

            // From here on, aspectRatio is the new canvas, while ratio comes from preset, the
            // original canvas.
            setAspectRatio(options.aspectRatio)
            val ratio = options.preset.ratio
            // size is the box the old content occupies inside the new canvas. For a 1000×1000
            // canvas and ratio 0.5: imageRatio is 1.0, so FIT gives Size(500, 1000) and FILL gives
            // Size(1000, 2000). Any other type throws through error().
            val size = when (options.type) {
                "FIT" -> {
                    val imageRatio = options.aspectRatio.width.toFloat() / options.aspectRatio.height

                    if (imageRatio > ratio) {
                        Size((options.aspectRatio.height * ratio).toInt(), options.aspectRatio.height)
                    } else {
                        Size(
                            options.aspectRatio.width,
                            (options.aspectRatio.width / ratio).toInt()
                        )
                    }
                }

                "FILL" -> {
                    val imageRatio = options.aspectRatio.width.toFloat() / options.aspectRatio.height

                    if (imageRatio < ratio) {
                        Size((options.aspectRatio.height * ratio).toInt(), options.aspectRatio.height)
                    } else {
                        Size(
                            options.aspectRatio.width,
                            (options.aspectRatio.width / ratio).toInt()
                        )
                    }
                }

                else -> error("Illegal Resize Type: ${options.type}")
            }

            // Positions scale around the canvas centre (0.5). For example, with a 1000-wide canvas
            // and size.width 500, centerX 0.9 becomes 0.4 × 0.5 + 0.5 = 0.7. Width is rescaled
            // from the old aspectWidth: 400 at aspectWidth 800 with size.width 500 becomes 250.
            // aspectWidth is then set to the new canvas width.
            val info = oldTransforms.map {
                it.first to it.second?.let { info ->
                    val newCenterX =
                        (info.centerX - 0.5f) * size.width / options.aspectRatio.width + 0.5f
                    val newCenterY =
                        (info.centerY - 0.5f) * size.height / options.aspectRatio.height + 0.5f
                    val newWidth =
                        info.imageWidth * size.width / info.aspectWidth

                    info.copy(
                        centerX = newCenterX,
                        centerY = newCenterY,
                        imageWidth = newWidth,
                        aspectWidth = options.aspectRatio.width
                    )
                }
            }

            // Only image and text layers with a known transform are moved. Images are transformed
            // first, then the coroutine waits 50 ms, then text layers are transformed.
            info.filter { it.first is EditorMenuImageItem }
                .forEach {
                    if (it.second != null) {
                        val view = binding.layerPreview
                            .findViewById<View>(it.first.viewId)

                        if (view is Transformable) {
                            view.applyTransform(it.second!!)
                        }
                    }
                }

            delay(50)

            info.filter { it.first is EditorMenuTextItem }
                .forEach {
                    if (it.second != null) {
                        val view = binding.layerPreview
                            .findViewById<View>(it.first.viewId)

                        if (view is Transformable) {
                            view.applyTransform(it.second!!)
                        }
                    }
                }
        }
    }

    /**
     * A null transform does nothing, not even a reselect. Views that are not Transformable keep
     * their transform but are still reselected. No undo event is recorded here.
     */
    fun updateLayerTransform(selectedItem: EditorMenuItem, newTransform: LayerTransformInfo?) {
        newTransform ?: return

        val tag = selectedItem.viewId
        val imageView = binding.layerPreview.findViewById<View>(tag)
        if (imageView != null && imageView is Transformable) {
            imageView.setTransform(newTransform)
        }

        selectLayer(selectedItem, true)
    }

    fun addImageLayer(
        name: String,
        imageUri: Uri,
        transformInfo: LayerTransformInfo,
        recordEvent: Boolean,
        ensureSelection: Boolean
    ) {
        // The new layer goes to the top of both the preview and the menu. The ADD event stores
        // index 0, which undo and redo can use to reinsert the layer in the same place.
        val imageLayerItem = ImageLayerItem(imageUri, transformInfo)

        binding.layerPreview
            .addImageLayer(imageLayerItem).let {
                val item = EditorMenuImageItem(imageUri, name, it.id)
                binding.menuMain.insertLayer(item, 0)

                if (recordEvent) {
                    pushEvent(ImageLayerEvent(item, transformInfo, EditEventType.ADD, 0))
                }

                if (ensureSelection) {
                    selectLayer(item, true)
                }
            }
    }

    /**
     * Replaces the layer at previouslyVisibleIndex in both the preview and the menu and selects
     * it. Nothing is recorded; the new row is returned so the caller can build an event.
     */
    fun addImageLayerAt(
        previouslyVisibleIndex: Int,
        name: String,
        imageUri: Uri,
        transformInfo: LayerTransformInfo
    ): EditorMenuImageItem {
        val imageLayerItem = ImageLayerItem(imageUri, transformInfo = transformInfo)

        return binding.layerPreview
            .updateImageLayer(previouslyVisibleIndex, imageLayerItem).let {
                val item = EditorMenuImageItem(imageUri, name, it.id)
                binding.menuMain.replaceLayer(item, previouslyVisibleIndex)
                selectLayer(item, true)
                item
            }
    }

    fun removeLayer(removedLayer: EditorMenuItem, recordEvent: Boolean) {
        // Only image layers are recorded, and their index is read before removal. If the preview
        // has no transform for the image, the method returns before removing anything.
        if (recordEvent) {
            if (removedLayer is EditorMenuImageItem) {
                val info = binding.layerPreview.getTransformInfo(removedLayer.viewId)
                    ?: return

                pushEvent(
                    ImageLayerEvent(
                        removedLayer,
                        info,
                        EditEventType.REMOVE,
                        this.getMenuController().indexOf(removedLayer)
                    )
                )
            }
        }

        // The menu row goes first, then the view, and then the main menu is shown again, since a
        // sub-menu for the removed layer may be open.
        getMenuController().removeLayer(removedLayer)
        binding.layerPreview.removeLayer(removedLayer.viewId)
        updateMenuVisibility(showMain = true)
    }

    /**
     * Undo and redo path for a removed image. The new view gets the old viewId, so the original
     * menu row and later events still point at it.
     */
    fun restoreImageLayer(event: ImageLayerEvent) {
        val oldItem = event.item
        val imageLayerItem = ImageLayerItem(oldItem.uri, event.info)

        binding.layerPreview
            .addImageLayer(imageLayerItem)
            .apply {
                id = oldItem.viewId
            }

        // The row is reinserted at its recorded index, or at 0 without one. refreshLayerOrder then
        // restacks the views so drawing order matches the menu again.
        binding.menuMain.insertLayer(oldItem, event.index ?: 0)
        refreshLayerOrder()
        selectLayer(
            oldItem,
            true
        )
    }

    /**
     * Text counterpart of restoreImageLayer: same reuse of the old viewId, reinsertion at
     * event.index or 0, and restacking.
     */
    fun restoreTextLayer(event: TextLayerEvent) {
        val oldItem = event.item
        val textLayerItem =
            TextLayerItem(oldItem.textStyle, event.info)

        binding.layerPreview
            .addTextLayer(textLayerItem)
            .apply {
                id = oldItem.viewId
            }

        binding.menuMain.insertLayer(oldItem, event.index ?: 0)
        refreshLayerOrder()
        selectLayer(
            oldItem,
            true
        )
    }

    /**
     * A concept without an optimized image path adds nothing. Its width is the image width times
     * the position scale; for example, 800 × 0.5 gives 400. aspectWidth comes from aspectRatio, so
     * setAspectRatio must have run.
     */
    fun addConceptLayer(data: Concept, recordEvent: Boolean, ensureSelection: Boolean) {
        val name = uniqueLayerName(data.label ?: "Layer")
        val path = data.image.getOptimizePath() ?: return
        addImageLayer(
            name = name,
            imageUri = Uri.parse(path),
            transformInfo = LayerTransformInfo(
                rotation = data.position.rotation.toFloat(),
                scaleX = 1f,
                scaleY = 1f,
                centerX = data.position.center.x,
                centerY = data.position.center.y,
                imageWidth = (data.image.width * data.position.scale).toInt(),
                aspectWidth = aspectRatio.width
            ),
            recordEvent = recordEvent,
            ensureSelection = ensureSelection
        )
    }

    fun addTextLayer(
        textItem: TextItem,
        transform: LayerTransformInfo,
        recordEvent: Boolean,
        ensureSelection: Boolean
    ) {
        // Inside the innermost let, it is the menu row, not the TextLayerItem or the view.
        TextLayerItem(textItem, transform).let {
            binding.layerPreview
                .addTextLayer(it).let {
                    EditorMenuTextItem(it.id, textItem).let {
                        binding.menuMain.insertLayer(it, 0)
                        selectLayer(it, true)

                        if (recordEvent) {
                            pushEvent(
                                TextLayerEvent(
                                    it,
                                    transform,
                                    EditEventType.ADD,
                                    0
                                )
                            )
                        }

                        if (ensureSelection) {
                            selectLayer(it, true)
                        }
                    }
                }
        }
    }

    fun addTextLayerAt(
        previouslyVisibleIndex: Int,
        textStyle: TextItem
    ): EditorMenuTextItem {
        // Swaps the text view at the given position for one with the new style, replaces the
        // matching menu row, selects it, and returns the row.
        return binding.layerPreview
            .updateTextLayer(previouslyVisibleIndex, textStyle).let {
                val item = EditorMenuTextItem(it.id, textStyle)
                binding.menuMain.replaceLayer(item, previouslyVisibleIndex)
                selectLayer(item, true)
                item
            }
    }

    fun replaceTextLayer(
        viewId: Int,
        textStyle: TextItem
    ) {
        // The cast throws if the id belongs to a non-text row, and findLayerById throws if no row
        // matches. The old transform is read before the view is updated, so the UPDATE event can
        // restore it.
        val oldItem = findLayerById(viewId) as EditorMenuTextItem
        val oldTransform =
            binding.layerPreview.getTransformInfo(viewId)

        val view =
            this.binding.layerPreview.updateTextLayer(viewId, textStyle)
        val item = addTextLayerAt(view.id, textStyle)

        // The UPDATE event is pushed only when the preview reports a transform for the new view.
        binding.layerPreview.getTransformInfo(view.id)?.let {
            pushEvent(
                TextLayerEvent(
                    item,
                    it,
                    EditEventType.UPDATE,
                    oldItem,
                    oldTransform
                )
            )
        }
    }

    /**
     * The background row is checked first. For other ids, first throws NoSuchElementException when
     * no row has that viewId.
     */
    fun findLayerById(viewId: Int): EditorMenuItem {
        if (getMenuController().backgroundItem.viewId == viewId)
            return getMenuController().backgroundItem

        return getLayers()
            .first {
                it.viewId == viewId
            }
    }

    /**
     * The menu is top-first, so the list is reversed to pass bringViewsToFront the ids
     * bottom-first. For menu [A, B, C], it gets [C, B, A].
     */
    fun refreshLayerOrder() {
        binding.layerPreview.let { layerPreview ->
            layerPreview.bringViewsToFront(
                getLayers()
                    .reversed()
                    .map {
                        it.viewId
                    }
            )
        }
    }

    fun openTextEditor(oldItem: EditorMenuTextItem?, openAllStylePref: Boolean) {
        // Opens the text dialog, prefilled from oldItem when editing or empty when adding.
        AddTextDialogFragment()
            .apply {
                text = oldItem?.textStyle?.text ?: ""
                this.openAllStyle = openAllStylePref
                oldItem?.textStyle?.gravity?.also {
                    gravity = it
                }

                oldItem?.textStyle?.also {
                    selectedStyle =
                        AddTextStyleItem(
                            id = it.id,
                            textSize = it.textSize,
                            textColor = it.textColor,
                            font = it.font,
                            textStyle = it.textStyle
                        )
                }

                onStyleSelected = { textItem: TextItem ->
                    when {
                        // Blank text deletes the edited layer and records it, or does nothing for
                        // a new one. No old item means a new layer with a default transform.
                        // Otherwise the existing layer is replaced in place.
                        textItem.text.isNullOrBlank() -> {
                            oldItem?.let {
                                removeLayer(it, true)
                            }
                        }

                        oldItem == null -> {
                            addTextLayer(textItem, LayerTransformInfo(), true, true)
                        }

                        else -> {
                            replaceTextLayer(oldItem.viewId, textItem)
                        }
                    }
                }
            }.show(supportFragmentManager, null)
    }

    // Records an edit for undo and refreshes the undo/redo buttons.
    fun pushEvent(event: LayerEditEvent) {
        val history = getViewModel().history
        history.undoStack.add(event)
        // The redo stack is cleared only when the history's clearsRedoOnEdit flag is set;
        // otherwise redo entries survive a new edit.
        if (history.clearsRedoOnEdit) {
            history.redoStack.clear()
        }

        updateUndoRedoButtons()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before anything reads the binding. The Template extra is
        // required, and the !! throws without it.
        setContentView(binding.root)

        val data = intent.getParcelableExtra<Template>("data")!!
        // Sets aspectRatio before the coroutines below read it for transforms.
        setAspectRatio(data.aspectRatio)

        // Both buttons start disabled; updateUndoRedoButtons enables them once the history stacks
        // have entries.
        binding.redo.isEnabled = false
        binding.undo.isEnabled = false

        // Each handler object receives this activity and calls back into its public methods.
        ViewHelpers.setOnSingleClickListener(binding.back, BackPressHandler(this))
        ViewHelpers.setOnSingleClickListener(binding.save, SaveClickAction(this))
        ViewHelpers.setOnSingleClickListener(binding.undo, UndoClickAction(this))
        ViewHelpers.setOnSingleClickListener(binding.redo, RedoClickAction(this))

        binding.layerPreview.apply {
            this.onSingleTapListener = LayerSelectionAction(this@LayerEditorActivity)
            this.onTransformListener = LayerTransformChangeAction(this@LayerEditorActivity)
            this.deleteCallback = LayerIdDeleteHandler(this@LayerEditorActivity)
            this.moreCallback = LayerPopupMenuShower(this@LayerEditorActivity)
        }

        // Layer menu
        binding.menuMain.apply {
            this.callbacks = LayerRowClickHandler(this@LayerEditorActivity)
            this.draggingListener = LayerRefreshAction(this@LayerEditorActivity)
            this.swipeLeftListener = SwipedLayerDeleteHandler(this@LayerEditorActivity)
            this.insertCallback = AddImageClickAction(this@LayerEditorActivity)
            this.resizeCallback = ResizeClickAction(this@LayerEditorActivity)
            this.addTextCallback = AddTextClickAction(this@LayerEditorActivity)
        }

        // Background menu item
        binding.menuBackground.apply {
            this.doneClickListener = EditorSettingClickListener(this@LayerEditorActivity, 0)
            this.replaceCallback = BackgroundReplaceHandler(this@LayerEditorActivity)
            this.callback = BackgroundMenuActionHandler(this@LayerEditorActivity)
        }

        // Image menu item
        binding.menuImage.apply {
            this.doneClickListener = SaveEditorCropSettingClickListener(this@LayerEditorActivity, 1)
            this.callback = ImageMenuActionHandler(this@LayerEditorActivity)
            this.replaceCallback = ImageLayerRestoreLambda(this@LayerEditorActivity)
        }

        // Text menu item
        this.binding.menuText
            .apply {
                this.doneClickListener =
                    DialogEditorPlanClickListener(this@LayerEditorActivity, 1)
                this.colorCallback = TextColorCallback(this@LayerEditorActivity)
                this.callback = TextMenuActionHandler(this@LayerEditorActivity)
            }


        // Observe the view model state
        collectWhileStarted(getViewModel().uiState, this, SaveResultHandler(this))

        lifecycleScope.launch {
            data.background.also { background ->
                val backgroundColor = background.backgroundColor

                val backgroundUri = background.image?.getOptimizePath()?.let {
                    Uri.parse(it)
                }

                // A transform is built only when the background has both a position and an image;
                // a colour-only background, or one without a position, gets a default
                // LayerTransformInfo.
                val imageSource = ImageSource(
                    color = backgroundColor,
                    uri = backgroundUri,
                    info = background.position?.let { position ->
                        if (background.image == null) return@let null
                        LayerTransformInfo(
                            rotation = position.rotation.toFloat(),
                            scaleX = 1f,
                            scaleY = 1f,
                            centerX = position.center.x,
                            centerY = position.center.y,
                            imageWidth = (background.image.width.toFloat() * position.scale).toInt(),
                            aspectWidth = aspectRatio.width
                        )
                    } ?: LayerTransformInfo()
                )

                // The initial background is not recorded, so it cannot be undone, and it is not
                // selected, so the main menu stays open.
                this@LayerEditorActivity.setBackgroundLayer(
                    imageSource,
                    recordEvent = false,
                    ensureSelection = false
                )
            }

            // Started only after setBackgroundLayer has returned, so the template's layers load
            // with the background already in place.
            lifecycleScope.launch(
                block = { LoadTemplateDataCoroutine(
                    data,
                    this@LayerEditorActivity
                )() }
            )
        }

        LaunchEvents.Factory.launchEvent(eventsLogger).log()
    }

    /**
     * With a sub-menu open, back first returns to the main menu. From the main menu it asks for
     * confirmation only when there are recorded edits and the current history position is not
     * among savedEdits.
     */
    override fun onBackPressed() {
        val menuIsHidden = this.binding.menuMain.isVisible.not()
        if (menuIsHidden) {
            this.resetPreview()
        }

        else {
            val viewModel = this.getViewModel()
            if (!viewModel.savedEdits.contains(viewModel.history.lastEdit()) &&
                viewModel.history.undoStack.isNotEmpty()
            ) {
                showDialog(
                    R.drawable.im_exit_yellow,
                    this.getString(R.string.popup_back_title),
                    this.getString(R.string.popup_back_body),
                    this.getString(R.string.common_cancel),
                    this.getString(R.string.common_sure),
                    {
                        // Confirming finishes the activity; the second lambda, for cancel, leaves
                        // everything as it is.
                        finish()
                    },
                    {

                    }
                )
            }
            else {
                finish()
            }
        }

        // Logged on every back press, including when the press only closes a sub-menu or opens the
        // dialog.
        BackClickEvents.Factory
            .create(eventsLogger)
            .log()
    }


    /**
     * Every flag defaults to false, so a caller names only the menu to show; calling with no flags
     * hides all four. The final assignments set each menu explicitly, so exactly the requested
     * ones end up visible.
     */
    private fun updateMenuVisibility(
        showMain: Boolean = false,
        showImage: Boolean = false,
        showBackground: Boolean = false,
        showText: Boolean = false
    ) {
        if (binding.menuImage.visibility == View.VISIBLE && showImage.not()) {
            binding.menuImage.visibility = View.GONE
        }

        if (binding.menuBackground.visibility == View.VISIBLE && showBackground.not()) {
            binding.menuBackground.visibility = View.GONE
        }

        if (binding.menuText.visibility == View.VISIBLE && showText.not()) {
            binding.menuText.visibility = View.GONE
        }

        binding.menuMain.visibility = if (showMain) View.VISIBLE else View.GONE
        binding.menuImage.visibility = if (showImage) View.VISIBLE else View.GONE
        binding.menuText.visibility = if (showText) View.VISIBLE else View.GONE
        binding.menuBackground.visibility =
            if (showBackground) View.VISIBLE else View.GONE
    }

    override fun getViewModel(): LayerEditorViewModel {
        return viewModelLazy.value
    }

    fun updateUndoRedoButtons() {
        // Each button mirrors whether its stack is empty; pushEvent and other history changes must
        // call this afterwards.
        this.binding.undo.isEnabled = this.getViewModel().history.undoStack.isNotEmpty()
        this.binding.redo.isEnabled = this.getViewModel().history.redoStack.isNotEmpty()
    }

    fun duplicateLayer(item: EditorMenuItem) {
        // Layers without a transform, and the background, are not duplicated.
        val info = binding.layerPreview.getTransformInfo(item.viewId) ?: return
        // The copy is offset by 0.1 on both axes (for example, centre 0.5 becomes 0.6). It is
        // added on top, recorded and selected like a new layer.
        val newTransform = info.copy(
            centerX = info.centerX + 0.1f,
            centerY = info.centerY + 0.1f
        )

        when (item) {
            is EditorMenuImageItem -> {
                addImageLayer(uniqueLayerName(item.title), item.uri, newTransform, true, true)
            }

            is EditorMenuTextItem -> {
                addTextLayer(item.textStyle, newTransform, true, true)
            }
        }
    }

    fun uniqueLayerName(name: String): String {
        // Counts rows whose title, up to the first space, equals name, plus one. With "Layer" and
        // "Layer 2" present, the result is "Layer 3". With no match, count is 1 and the plain name
        // is returned.
        val count = getLayers().filter {
            it.title.split(" ").first() == name
        }.size + 1

        return if (count < 2) {
            name
        } else {
            "$name $count"
        }
    }

    fun onLayerUpdated(item: EditorMenuItem) {
        // Applies the row's lock state to its preview view and refreshes that view's bounder
        // before replacing the menu row.
        val view = binding.layerPreview.findViewById<View>(item.viewId)
        val locked = item.isLocked

        if (view is Transformable) {
            view.isLocked = locked
            binding.layerPreview.updateBounder(view)
        }

        binding.menuMain.replaceLayer(item, item.viewId)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_ID = 0
        const val REQUEST_CODE = 0
    }
}

/**
 * A resize result read as the canvas it asks for and, as preset, the canvas the content comes from,
 * whose ratio the content keeps.
 */
private val ResizeActivity.ResizeResult.aspectRatio: AspectRatio
    get() = newAspectRatio

/**
 * applyResize reads the content's ratio from this.
 */
private val ResizeActivity.ResizeResult.preset: AspectRatio
    get() = originalAspectRatio
