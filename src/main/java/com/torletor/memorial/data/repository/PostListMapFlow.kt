/*
 * Adapts a LocalPostListItem list flow into a Post list flow. Every collect call collects upstream
 * anew through a fresh PostListMapCollector, which does the conversion.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalPostListItem
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostListMapFlow(private val upstream: Flow<List<LocalPostListItem>>) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        upstream.collect(PostListMapCollector(collector))
    }
}
