package app.valvotec.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs block in the fragment's view lifecycle while it is at least started, again on each return. */
fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    // Uses the view lifecycle, so block stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        // block is cancelled below STARTED and runs again from the start on each return.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
