/*
 * Turns an upstream Preferences flow into a String flow of location titles, collecting through
 * UserLocationTitleFlowCollector afresh on each collect call.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLocationTitleFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserLocationTitleFlowCollector(collector))
    }
}
