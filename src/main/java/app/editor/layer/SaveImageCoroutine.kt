/*
 * Captures the preview as a bitmap and saves it as a PNG in shared picture storage. Progress is
 * signalled through the view model's cutout state. On Android Q and later it inserts a pending
 * MediaStore row under Pictures/<app name>, writes through the content resolver, then clears the
 * pending flag. On older versions it writes a file into a folder on external storage and registers
 * the file's path with MediaStore. A save result reaches the UI state, and the latest history edit
 * is copied to the saved edits, only when compression succeeded.
 */
package app.editor.layer

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import app.valvotec.repository.BitmapHandler
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import state.CutoutResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

internal class SaveImageCoroutine(private val activity: LayerEditorActivity) {
    suspend fun invoke() {
        var saveResult: SaveImageResult? = null
        // The bitmap is captured before the cutout state changes, at the activity's aspect ratio.
        val bitmap = activity.getPreview().capture(activity.aspectRatio)
        val viewModel = activity.getViewModel()
        // Processing is set before any I/O and is set back to Idle at the end of the method.
        viewModel.cutoutState.update { CutoutResult.Processing() }
        // The folder name comes from the app_name string resource, for example Pictures/<app name>
        // on Q and later.
        val folderName = viewModel.context.getString(com.karumi.dexter.R.string.app_name)
        val format = Bitmap.CompressFormat.PNG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = BitmapHandler.contentValuesFor(format)
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH, (Environment.DIRECTORY_PICTURES) + "/" + folderName
            )
            // While IS_PENDING is true, the MediaStore row is hidden from other apps until the
            // flag is cleared below.
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            val imageUri = BitmapHandler.context().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            if (imageUri != null) {
                val outputStream = BitmapHandler.context().contentResolver.openOutputStream(imageUri)
                var saved = false
                if (outputStream != null) {
                    try {
                        // PNG is lossless, so the quality value 90 has no effect on the output.
                        saved = outputStream.use { bitmap.compress(format, 90, it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The pending flag is cleared even when the write failed. Only saveResult depends
                // on whether the write succeeded.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                BitmapHandler.context().contentResolver.update(imageUri, values, null, null)
                if (saved) saveResult = SaveImageResult(imageUri, imageUri)
            }
        } else {
            val externalStorageDir: File =
                File(
                    Environment.getExternalStorageDirectory().toString() + File.separator + folderName
                )
            if (!externalStorageDir.exists()) {
                externalStorageDir.mkdirs()
            }
            // Since format is always PNG here, the name is a millisecond count followed by .png.
            val filename =
                System.currentTimeMillis().toString() + if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
            // This holds whichever IOException escaped the steps below, and it is logged once at
            // the end.
            var ioError: IOException?
            try {
                val imageFile = File(externalStorageDir, filename)
                try {
                    val os: OutputStream = FileOutputStream(imageFile)
                    var registerError: IOException?
                    var saved = false
                    try {
                        saved = os.use { bitmap.compress(format, 90, it) }
                    } catch (compressError: Exception) {
                        compressError.printStackTrace()
                    }
                    try {
                        // Inserting the absolute path into the DATA column registers the file with
                        // MediaStore.
                        if (imageFile.absolutePath != null) {
                            val values = BitmapHandler.contentValuesFor(format)
                            values.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                            BitmapHandler.context().contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                            )
                        }
                        val fileUri = imageFile.toUri()
                        // The file URI is used for both fields of the result, and only when
                        // compression returned true.
                        if (saved) saveResult = SaveImageResult(fileUri, fileUri)
                        registerError = null
                    } catch (error: IOException) {
                        registerError = error
                    }
                    ioError = registerError
                } catch (error: IOException) {
                    ioError = error
                }
            } catch (error: IOException) {
                ioError = error
            }
            if (ioError != null) {
                // A Timber tag set this way applies only to the next logging call.
                Timber.tag("LogService")
                Timber.e(ioError, "Unable to create new file ")
            }
        }
        saveResult?.let {
            viewModel.uiState.update { _ ->
                LayerEditorViewModel.SaveGalleryUiModel(it, true)
            }
            // The latest history edit, if there is one, is recorded as saved.
            val layerEvent = viewModel.history.lastEdit() as LayerEditEvent?
            if (layerEvent != null) {
                viewModel.savedEdits.add(layerEvent)
            }
        }
        viewModel.cutoutState.update { CutoutResult.Idle }
    }
}
