package ixvelio.app.valvotec.screen.removebg.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import extensions.ViewHelpers
import app.base.BaseActivity
import app.removebg.RemoveBackgroundSharedViewModel
import app.removebg.loadData
import app.saveimage.PermissionPickerPlanCutoutClickListener
import app.valvotec.util.launchAndRepeatOnLifecycleStarted
import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding
import editor.listeners.BackPressHandler
import editor.listeners.BitmapResultListener
import editor.listeners.BrushModeTabListener
import editor.listeners.BrushSizeSliderListener
import editor.listeners.CompareTouchListener
import editor.listeners.EditHistory
import editor.listeners.ErrorDismissCallback
import editor.listeners.ErrorRetryClickListener
import editor.listeners.HideLoadingCoroutine
import editor.listeners.MainEditorUiModel
import editor.listeners.RemoveBackgroundViewModel
import editor.listeners.ResetClickListener
import editor.listeners.SelectTabOneAction
import editor.listeners.SelectTabZeroAction
import editor.listeners.ShowLoadingCoroutine
import editor.listeners.SliderChangeListener
import editor.listeners.UndoRedoStackSync
import editor.listeners.cropNavigationCollector
import editor.listeners.errorCollector
import editor.listeners.observeError
import editor.listeners.observeErrorState
import editor.listeners.observeUi
import editor.listeners.progressCollector
import editor.listeners.resultCollector
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackPermissionPickerPlanCutoutClickListener
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.plan.ActionClickListener
import state.CutoutResult
import state.EditorEvent
import state.LoadState

/**
 * Main step of the cut-out editor: the brush view over the photo, the erase and restore tabs, the
 * brush size, compare, undo, redo, reset, crop and done. The brush history is kept in the view
 * model (mainViewModel); the images come from the screen's view model (editorViewModel).
 */
class RemoveBackgroundMainEditorFragment : Fragment() {

    @JvmField
    var binding: RemoveBackgroundMainEditorBinding? = null

    val mainViewModel: RemoveBackgroundViewModel by viewModel()

    val editorViewModel: RemoveBackgroundSharedViewModel by lazy {
        ViewHelpers.activityViewModel(this, null, RemoveBackgroundSharedViewModel::class, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this))
        binding.btnBack.setOnClickListener { handleBackPressed() }
        binding.maskEditorView.setMiniMapView(binding.miniMap)
        val stackSync = UndoRedoStackSync(this)
        binding.maskEditorView.setOnBrushChangeListener { undo, redo -> stackSync.invoke(undo, redo) }
        mainViewModel.undoStack?.let { undo ->
            binding.maskEditorView.setUndoRedoStacks(undo, mainViewModel.redoStack ?: Stack())
        }
        binding.btnUndo.setOnClickListener(PermissionPickerPlanCutoutClickListener(this, 3))
        binding.btnRedo.setOnClickListener(SnackPermissionPickerPlanCutoutClickListener(this, 4))
        binding.btnReset.setOnClickListener(ResetClickListener(this))
        binding.btnCrop.setOnClickListener(ActionClickListener(1, this))
        binding.btnCompare.setOnTouchListener(CompareTouchListener(this))
        @Suppress("UNCHECKED_CAST")
        val onMask = BitmapResultListener(this) as (Bitmap?) -> Unit
        binding.actionButton.setOnClickListener { binding.maskEditorView.requestMaskBitmap(onMask) }

        val tabListener = BrushModeTabListener(this)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        val tab = binding.tabLayout.getTabAt(mainViewModel.uiState.value.brushMode.ordinal)
        tab?.select()
        tabListener.onTabSelected(tab)
        @Suppress("UNCHECKED_CAST")
        ViewHelpers.setOnSingleClickListener(binding.brushTabZero, SelectTabZeroAction(this) as (View) -> Any?)
        @Suppress("UNCHECKED_CAST")
        ViewHelpers.setOnSingleClickListener(binding.brushTabOne, SelectTabOneAction(this) as (View) -> Any?)

        binding.sliderBrushSize.addOnChangeListener(SliderChangeListener(this))
        binding.sliderBrushSize.addOnSliderTouchListener(BrushSizeSliderListener(this))
        updateBrushSize(binding.sliderBrushSize.value.toInt())
        updateUndoRedoButtons()

        launchAndRepeatOnLifecycleStarted {
            // The screen's images go to the brush editor's state before that state is first shown.
            launch { observeEditorState() }
            launch { observeUi(this@RemoveBackgroundMainEditorFragment) }
            launch { progressCollector() }
            launch { resultCollector() }
            launch { cropNavigationCollector() }
            launch { errorCollector() }
            launch { observeError(this@RemoveBackgroundMainEditorFragment) }
            launch { observeErrorState(this@RemoveBackgroundMainEditorFragment) }
        }
    }

    /**
     * Hands each new pair of images of the screen to the brush editor. A pair that replaces one
     * already shown (after crop or reset) already holds the brushed mask, so the brush history
     * starts again.
     */
    private suspend fun observeEditorState() {
        var loading = false
        editorViewModel.editorState.collect { state ->
            val status = state.status
            if (status is CutoutResult.Processing) {
                loading = true
                showLoadingCoroutine(status.messageRes.takeIf { it != 0 })
            } else if (loading) {
                loading = false
                hideLoadingCoroutine()
            }
            val bitmap = state.bitmap
            val mask = state.maskBitmap
            val current = mainViewModel.uiState.value
            if (bitmap != null && mask != null && bitmap !== current.editingBitmap) {
                mainViewModel.currentPath = state.bitmapPath
                mainViewModel.uiState.update {
                    MainEditorUiModel(bitmap, mask, null, state.bitmapPath, state.maskBitmapPath, it.brushMode, null, false, it.rmbgUri)
                }
                if (current.editingBitmap != null) {
                    binding?.maskEditorView?.setUndoRedoStacks(Stack(), Stack())
                }
            }
        }
    }

    fun showLoadingCoroutine(messageResId: Int?) {
        viewLifecycleOwner.lifecycleScope.launch(block = ShowLoadingCoroutine(messageResId, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun hideLoadingCoroutine() {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = HideLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The brush as wide as the slider says, in screen pixels; the preview circle shows it while dragging. */
    fun updateBrushSize(size: Int) {
        val binding = binding ?: return
        val params = binding.brushSize.layoutParams
        params.width = size
        params.height = size
        binding.brushSize.layoutParams = params
        binding.maskEditorView.brushSize = size.toFloat()
        binding.maskEditorView.binding.brushImageView.brushSize = size / binding.maskEditorView.realZoom
    }

    /** Undo and redo are enabled while a brush action or an editor snapshot is there to take back or repeat. */
    fun updateUndoRedoButtons() {
        val binding = binding ?: return
        val brush = binding.maskEditorView.binding.brushImageView
        val history = mainViewModel.editHistory
        binding.btnUndo.isEnabled = brush.undoStack.isNotEmpty() || history.undoStack.isNotEmpty()
        binding.btnRedo.isEnabled = brush.redoStack.isNotEmpty() || history.redoStack.isNotEmpty()
    }

    /** Leaving drops the refinement, so the user is asked first. */
    fun handleBackPressed() {
        val activity = activity as? BaseActivity ?: return
        activity.showConfirmDialog(getString(R.string.refine_discard_title), getString(R.string.refine_discard_message)) {
            activity.finish()
        }
    }

    /** An error shows its dialog, whose retry runs the failed event again, and the retry button. */
    fun handleError(errorState: LoadState) {
        if (errorState !is LoadState.Error) return
        val binding = binding ?: return
        binding.btnRetry.visibility = View.VISIBLE
        binding.btnRetry.setOnClickListener(ErrorRetryClickListener(this, errorState))
        val retry = ErrorDismissCallback(this, errorState)
        (activity as? BaseActivity)?.showErrorDialog(errorState.messageId, errorState.details) { dialog -> retry.invoke(dialog) }
    }

    /** Runs again what failed: loading the cut-out from the server. */
    fun handleEditorEvent(event: EditorEvent) {
        binding?.btnRetry?.visibility = View.GONE
        if (event is RemoveBackgroundSharedViewModel.ViewEvent.ErrorDismissed) {
            editorViewModel.loadData()
        }
    }

    /** Puts the editor back to a snapshot of the edit history: its images, crop and brush stacks. */
    fun restoreSnapshot(params: EditHistory.HistoryParams) {
        mainViewModel.undoStack = params.undoStack
        mainViewModel.redoStack = params.redoStack
        editorViewModel.updateEditingBitmaps(params.editingBitmapPath, params.maskBitmapPath, params.cropRect, false)
        binding?.maskEditorView?.setUndoRedoStacks(params.undoStack, params.redoStack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
