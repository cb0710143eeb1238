/*
 * Maps each upstream Preferences snapshot to the stored points count, falling back to 0 if unset.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPointsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every snapshot emits, even when this count did not change.
        upstream.collect { value ->
            val userPoints = value[UserInfoDatastore.USER_POINTS] ?: 0
            collector.emit(userPoints)
        }
    }

}
