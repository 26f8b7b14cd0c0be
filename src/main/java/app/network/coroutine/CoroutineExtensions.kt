/*
 * Suspends the caller, then resumes it with the given exception from a task on
 * Dispatchers.Default, so the throw arrives only after a real suspension.
 */
package app.network.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(throwable: Exception): Unit = suspendCoroutineUninterceptedOrReturn {
    Dispatchers.Default.dispatch(it.context) {
        it.intercepted().resumeWithException(throwable)
    }
    COROUTINE_SUSPENDED
}
