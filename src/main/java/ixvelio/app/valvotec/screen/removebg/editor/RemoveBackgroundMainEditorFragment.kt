package ixvelio.app.valvotec.screen.removebg.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.RemoveBackgroundMainEditorBinding
import editor.listeners.EditHistory
import editor.listeners.MainEditorUiModel
import editor.listeners.RemoveBackgroundViewModel
import ixvelio.app.valvotec.customview.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main step of the cut-out editor: the brush view over the photo, with its brush history kept in
 * the view model.
 */
class RemoveBackgroundMainEditorFragment : Fragment() {

    @JvmField
    var binding: RemoveBackgroundMainEditorBinding? = null

    val mainViewModel: RemoveBackgroundViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.btnRedo.setOnClickListener(ActionClickListener(this, 4))
        binding.cutoutLayout.brushLayout.brushImageView.onPathsChanged = { undo, redo ->
            mainViewModel.undoStack = undo
            mainViewModel.redoStack = redo
        }
    }

    /** Puts the editor back to a snapshot of the edit history: its images, crop and brush stacks. */
    fun restoreSnapshot(params: EditHistory.HistoryParams) {
        val state = mainViewModel.uiState.value
        mainViewModel.uiState.value = MainEditorUiModel(
            state.editingBitmap, state.maskBitmap, params.cropRect, params.editingBitmapPath, params.maskBitmapPath,
            state.brushMode, state.saveImageResult, state.shouldShowSaveImagePopup, state.rmbgUri
        )
        mainViewModel.undoStack = params.undoStack
        mainViewModel.redoStack = params.redoStack
        binding?.cutoutLayout?.brushLayout?.brushImageView?.setUndoRedoStacks(params.undoStack, params.redoStack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
