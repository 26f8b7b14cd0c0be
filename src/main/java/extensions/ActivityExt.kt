/*
 * Lifecycle and window extensions: one runs a block each time the owner reaches STARTED and
 * cancels it when the owner stops, one lays content out under a transparent status bar, and one
 * checks a nullable flag.
 */
package extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}

fun Activity.makeStatusBarTransparent() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Null counts as false.
 */
fun isFromPlayStore(installedFromStore: Boolean?): Boolean = installedFromStore == true
