package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DropWhileFlowCollector<T>(
    val state: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Once an element fails the predicate, every later element is passed on unchecked.
        if (state.element ||
            !predicate(value)
        ) {
            // Latching true means the predicate is never called again for this collection.
            state.element = true
            downstream.emit(value)
        }
    }
}
