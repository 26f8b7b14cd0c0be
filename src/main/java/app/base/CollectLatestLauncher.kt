/*
 * Runs a flow collection in lifecycleScope that starts each time the owner reaches the given state
 * and is cancelled when it drops below it.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun LifecycleOwner.launchCollectLatest(
    state: Lifecycle.State,
    flow: Flow<Any>,
    action: (Any) -> Unit,
) {
    lifecycleScope.launch {
        // collectLatest cancels the block for an older value once a newer one arrives.
        lifecycle.repeatOnLifecycle(state) { flow.collectLatest { action(it) } }
    }
}
