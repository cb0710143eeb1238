package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * T must be Preferences at runtime, or the cast in emit throws.
 */
class UserLocationTitleFlowCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    // A missing location title is emitted as an empty string.
    override suspend fun emit(value: T) {
        downstream.emit(((value as Preferences)[UserInfoDatastore.USER_LOCATION_TITLE] ?: ""))
    }
}
