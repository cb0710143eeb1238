/*
 * Turns each upstream Preferences snapshot into the stored creation-time string, or an empty
 * string when that key is missing.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserCreatedAtFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Unchanged values are re-emitted too.
        upstream.collect { value ->
            val userCreatedAt = value[UserInfoDatastore.USER_CREATED_AT] ?: ""
            collector.emit(userCreatedAt)
        }
    }

}
