/*
 * Adapts a LocalFollowingPost list flow into a Post list flow. Every collect call collects
 * upstream anew through a fresh FollowingsPostsMapCollector, which does the conversion.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowingsPostsMapFlow(private val upstream: Flow<List<LocalFollowingPost>>) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        upstream.collect(FollowingsPostsMapCollector(collector))
    }
}
