/*
 * Adapts the preferences flow into a flow of LAST_LOCATION strings and reads nothing until it is
 * collected.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper для LAST_LOCATION настройки.
 */
class LastLocationFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call runs its own upstream collection.
        upstream.collect(LastLocationCollector(collector))
    }
}
