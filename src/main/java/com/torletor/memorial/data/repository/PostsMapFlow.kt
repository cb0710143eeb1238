/*
 * Adapts a LocalPost list flow into a Post list flow. Every collect call collects upstream anew
 * through a fresh PostsMapCollector, which does the conversion.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalPost
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostsMapFlow(private val upstream: Flow<List<LocalPost>>) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        upstream.collect(PostsMapCollector(collector))
    }
}
