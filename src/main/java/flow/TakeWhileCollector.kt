/*
 * Forwards values downstream while the predicate accepts them; the first rejected value is never
 * emitted and ends collection by throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector(
    val predicate: suspend (Any?) -> Boolean,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        return if (predicate(value)) {
            collector.emit(value)
        } else {
            // The owner tag lets TakeWhileFlow recognise its own abort.
            throw AbortFlowException(this)
        }
    }
}
