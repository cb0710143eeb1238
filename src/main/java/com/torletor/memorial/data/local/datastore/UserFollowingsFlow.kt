/*
 * Maps each upstream Preferences snapshot to the stored followings count, falling back to 0 if
 * unset.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFollowingsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every snapshot emits, even when this count did not change.
        upstream.collect { value ->
            val userFollowings = value[UserInfoDatastore.USER_FOLLOWINGS] ?: 0
            collector.emit(userFollowings)
        }
    }

}
