/*
 * Turns each preferences snapshot into its OPEN_CONTACTS_PAGE flag and passes it on, one emission
 * per snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для OPEN_CONTACTS_PAGE настройки (false по умолчанию).
 */
class OpenContactsPageCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as false.
        val data = value[AppSettingDatastore.OPEN_CONTACTS_PAGE] ?: false
        downstream.emit(data)
    }
}
