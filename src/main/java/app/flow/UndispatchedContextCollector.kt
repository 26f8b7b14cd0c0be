/*
 * Wraps a flow collector so each value is passed downstream through
 * ConceptMapper.withContextUndispatched with the given context.
 */
package app.flow

import app.util.ConceptMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

class UndispatchedContextCollector<T>(
  downstream: FlowCollector<T>,
  private val context: kotlin.coroutines.CoroutineContext
) : FlowCollector<T> {
  /**
   * Computed once at construction and reused by every emit.
   */
  private val threadContext = threadContextElements(context)
  /**
   * Built once, so each emit passes the same function instead of creating a new lambda.
   */
  private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }

  override suspend fun emit(value: T) {
    ConceptMapper.withContextUndispatched(context, value, threadContext, emitRef)
  }
}
