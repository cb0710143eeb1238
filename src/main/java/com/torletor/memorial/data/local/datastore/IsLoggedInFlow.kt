/*
 * Maps each upstream preference snapshot to the logged-in flag, emitting once per snapshot without
 * dropping repeats.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoggedInFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // If the key has never been written, collectors see false.
                collector.emit(value[AppSettingDatastore.IS_LOGGED_IN] ?: false)
            }
        })
    }
}
