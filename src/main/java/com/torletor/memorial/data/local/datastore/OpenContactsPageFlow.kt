/*
 * Adapts the preferences flow into a flow of OPEN_CONTACTS_PAGE flags and reads nothing until it
 * is collected.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper для OPEN_CONTACTS_PAGE настройки: преобразует Flow<Preferences> в Flow<Boolean>.
 */
class OpenContactsPageFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call runs its own upstream collection, with OpenContactsPageCollector
        // mapping the values.
        upstream.collect(OpenContactsPageCollector(collector))
    }
}
