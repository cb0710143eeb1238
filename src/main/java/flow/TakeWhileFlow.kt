/*
 * Collects the source through a TakeWhileCollector and turns that collector's abort into normal
 * completion, so the flow ends after the last accepted value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileFlow(
    val source: Flow<*>,
    val predicate: suspend (Any?) -> Boolean
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new collector for each collect call gives each collection its own identity for the
        // owner check below.
        val takeWhileFlowCollector = TakeWhileCollector(predicate, collector)
        try {
            source.collect(takeWhileFlowCollector)

        } catch (e: AbortFlowException) {
            // Rethrow AbortFlowException if it wasn't thrown by this TakeWhileFlow.
            if (e.owner !== takeWhileFlowCollector) throw e
        }
    }
}
