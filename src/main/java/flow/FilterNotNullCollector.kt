/*
 * Forwards each non-null value to the wrapped collector and drops nulls.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
