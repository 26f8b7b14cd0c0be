package app.valvotec.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import utils.isProUser

/**
 * The pro-user check as a coroutine block, for callers that run it with runBlocking or launch.
 */
class IsProUserSuspend(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    /**
     * The scope is unused; the answer comes from isProUser alone.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = isProUser()
}
