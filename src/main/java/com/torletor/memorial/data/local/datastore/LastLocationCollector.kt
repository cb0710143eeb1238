/*
 * Turns each preferences snapshot into its LAST_LOCATION string and passes it on, one emission per
 * snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для LAST_LOCATION настройки (пустая строка по умолчанию).
 */
class LastLocationCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty string, so downstream never sees null.
        val data = value[AppSettingDatastore.LAST_LOCATION] ?: ""
        downstream.emit(data)
    }
}
