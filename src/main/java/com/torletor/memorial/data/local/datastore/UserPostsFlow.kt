/*
 * Maps each upstream Preferences snapshot to the stored posts count, falling back to 0 if unset.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPostsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every snapshot emits, even when this count is unchanged.
        upstream.collect { value ->
            val userPosts = value[UserInfoDatastore.USER_POSTS] ?: 0
            collector.emit(userPosts)
        }
    }

}
