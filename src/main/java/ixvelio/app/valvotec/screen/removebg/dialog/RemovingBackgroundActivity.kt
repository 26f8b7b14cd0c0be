package ixvelio.app.valvotec.screen.removebg.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import app.base.BaseActivity
import app.removebg.viewmodel.ObjectData
import app.removebg.viewmodel.RemovingBackgroundViewModel
import app.removebg.viewmodel.ScanPreviewUpdater
import ixvelio.app.valvotec.databinding.RemovingBackgroundBinding
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import extensions.collectWhileStarted
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadState

/**
 * Screen that removes the background of the photo in its intent data: the scaled photo shows while
 * it is uploaded, then the cut-out; the result carries the ObjectData under "data", and for the
 * editor the cropped cut-out as data with its layer name ("name") and placement ("info").
 */
class RemovingBackgroundActivity : BaseActivity() {

    @get:JvmName("removingBackgroundViewModel")
    private val viewModel by viewModel<RemovingBackgroundViewModel>()

    val binding: RemovingBackgroundBinding by lazy(LazyThreadSafetyMode.NONE) {
        RemovingBackgroundBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): RemovingBackgroundViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val uri = intent?.data ?: return finish()
        collectWhileStarted(viewModel.previewState, this, ScanPreviewUpdater(this))
        collectWhileStarted(viewModel.uiState, this) { data -> if (data != null) finishWithResult(data) }
        // A failed upload offers to run the whole removal again.
        collectWhileStarted(viewModel.errorFlow, this) { state ->
            if (state is LoadState.Error) {
                showErrorDialog(state.messageId, state.details) { _: Dialog? -> viewModel.removeBackground(uri) }
            }
        }
        if (savedInstanceState == null) viewModel.removeBackground(uri)
    }

    /**
     * The cut-out keeps the place and the share of the width that its box had in the photo.
     */
    private fun finishWithResult(data: ObjectData) {
        val bounds = data.originalBounds ?: Rect()
        val box = data.boxRect ?: bounds
        val info = LayerTransformInfo(
            centerX = if (bounds.isEmpty) 0.5f else box.exactCenterX() / bounds.width(),
            centerY = if (bounds.isEmpty) 0.5f else box.exactCenterY() / bounds.height(),
            imageWidth = box.width().coerceAtLeast(1),
            aspectWidth = bounds.width().coerceAtLeast(1),
        )
        val result = Intent()
            .setData(data.croppedUri)
            .putExtra("data", data)
            .putExtra("name", data.label ?: "")
            .putExtra("info", info)
        setResult(RESULT_OK, result)
        finish()
    }
}
