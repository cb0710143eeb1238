/*
 * Maps each upstream preference snapshot to the stored user agent string, one emission per
 * snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAgentFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as an empty string, so collectors never receive null.
                collector.emit(value[AppSettingDatastore.USER_AGENT] ?: "")
            }
        })
    }
}
