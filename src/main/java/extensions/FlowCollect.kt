package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Calls onEach with each value of flow while owner is at least started. */
fun <T> collectWhileStarted(flow: Flow<T>, owner: LifecycleOwner, onEach: (T) -> Any?) {
    owner.lifecycleScope.launch {
        // Each start begins a fresh collect, so a cold flow emits again from its beginning.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEach(it) }
        }
    }
}
