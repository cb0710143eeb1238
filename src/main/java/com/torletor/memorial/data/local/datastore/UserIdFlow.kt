/*
 * Maps each Preferences value from the upstream flow to an Int user id by wrapping the downstream
 * collector; nothing is read until collected.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(UserIdFlowCollector(collector))
    }
}
