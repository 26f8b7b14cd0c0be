/*
 * Turns each non-null mask path from the main view model into one navigation to the crop screen,
 * then resets it to null so it fires only once.
 */
package editor.listeners

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.cropNavigationCollector() {
    mainViewModel.tempPath.collectLatest {
        it?.let {
            // If the editor has no bitmap path yet, the mask path stays set and no navigation
            // happens.
            val bitmapPath = editorViewModel.editorState.value.bitmapPath ?: return@collectLatest
            NavHostFragment.findNavController(this@cropNavigationCollector).navigate(R.id.to_crop, Bundle().apply {
                putString("bitmapPath", bitmapPath)
                putString("maskPath", it)
            })
            mainViewModel.tempPath.value = null
        }
    }
}
