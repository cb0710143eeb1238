/*
 * Casts each emitted value to Preferences and forwards its USER_ID entry downstream; a value of
 * any other type makes the cast throw.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlowCollector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {
    // A missing user id is emitted as 0.
    override suspend fun emit(value: T) {
        downstream.emit(((value as Preferences)[UserInfoDatastore.USER_ID] ?: 0))
    }
}
