/*
 * Maps each upstream preference snapshot to the import-contacts-shown flag, one emission per
 * snapshot, so repeated equal values are passed on.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImportContactsShownFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as false.
                collector.emit(value[AppSettingDatastore.IMPORT_CONTACTS_SHOWN] ?: false)
            }
        })
    }
}
