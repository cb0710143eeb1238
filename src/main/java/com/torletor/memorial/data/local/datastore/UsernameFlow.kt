/*
 * Wraps a Preferences flow so that collecting it yields usernames, with a new
 * UsernameFlowCollector built for each caller.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UsernameFlowCollector(collector))
    }
}
