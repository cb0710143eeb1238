/*
 * Maps each upstream preference snapshot to the stored app open count, one emission per snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppOpenCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Before any count is stored, the key is absent and collectors see 0.
                collector.emit(value[AppSettingDatastore.APP_OPEN_COUNT] ?: 0)
            }
        })
    }
}
