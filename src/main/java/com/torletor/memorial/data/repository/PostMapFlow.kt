/*
 * Adapts a nullable LocalPostDetail flow into a nullable Post flow. Every collect call collects
 * upstream anew through a fresh PostMapCollector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalPostDetail
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostMapFlow(private val upstream: Flow<LocalPostDetail?>) : Flow<Post?> {
    override suspend fun collect(collector: FlowCollector<Post?>) {
        upstream.collect(PostMapCollector(collector))
    }
}
