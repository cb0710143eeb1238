/*
 * Maps each upstream preference snapshot to the stored app version number, one emission per
 * snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key reads as -1 rather than 0.
                collector.emit(value[AppSettingDatastore.APP_VERSION] ?: -1)
            }
        })
    }
}
