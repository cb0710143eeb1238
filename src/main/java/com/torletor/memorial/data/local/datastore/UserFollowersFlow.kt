/*
 * Projects each upstream Preferences snapshot onto the stored followers count, using 0 when the
 * key is absent.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFollowersFlow (
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Unchanged counts are re-emitted on each snapshot.
        upstream.collect { value ->
            val userFollowers = value[UserInfoDatastore.USER_FOLLOWERS] ?: 0
            collector.emit(userFollowers)
        }
    }

}
