package com.torletor.memorial.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val upstream: Flow<Any?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts its own upstream collection, passed through mapCollector.
        upstream.collect(mapCollector(collector))
    }
}

/**
 * Passes each upstream value on as a Boolean; null (an unset key) reads as false, as in the other
 * boolean setting flows.
 */
internal fun mapCollector(downstream: FlowCollector<Boolean>): FlowCollector<Any?> =
    FlowCollector { value -> downstream.emit(value as Boolean? ?: false) }
