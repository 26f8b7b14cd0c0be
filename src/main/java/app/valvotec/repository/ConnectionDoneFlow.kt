package app.valvotec.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.l0_2

/**
 * Passes on only the false values of the upstream flow; true values are dropped.
 */
class ConnectionDoneFlow(private val upstream: l0_2<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect starts a fresh upstream collection through a new filtering collector.
        upstream.collect(ConnectionDoneCollector(collector))
    }

    class ConnectionDoneCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Boolean> {
        /**
         * An upstream that only ever emits true completes without emitting anything downstream.
         */
        override suspend fun emit(value: Boolean) {
            if (!value) {
                downstream.emit(value)
            }
        }
    }
}
