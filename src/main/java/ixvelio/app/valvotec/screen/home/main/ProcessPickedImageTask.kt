package ixvelio.app.valvotec.screen.home.main

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the refined cut-out returned to the template screen into its view model, as a coroutine
 * block for callers that launch it.
 */
class ProcessPickedImageTask(
    private val viewModel: HomeTemplateViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing suspends here. The scope is unused and the update runs at once.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.processPickedImage(uri)
}
