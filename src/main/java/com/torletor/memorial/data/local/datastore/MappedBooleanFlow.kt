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
