/*
 * Maps each upstream preference snapshot to the all-time permission flag, emitting once per
 * snapshot, so an unchanged flag is emitted again.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllTimePermissionStateFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as false.
                collector.emit(value[AppSettingDatastore.ALL_TIME_PERMISSION_STATE] ?: false)
            }
        })
    }
}
