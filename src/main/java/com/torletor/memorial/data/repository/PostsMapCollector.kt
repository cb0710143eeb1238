/*
 * Turns each LocalPost list from upstream into a Post list, element by element in order with
 * toPost, and emits it to the wrapped downstream collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalPost
import com.torletor.memorial.data.mapper.toPost
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.FlowCollector

class PostsMapCollector<T>(private val downstream: FlowCollector<List<Post>>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // An empty list maps to an empty list, which is still emitted downstream.
        val cast = value as List<LocalPost>
        downstream.emit(cast.map { it.toPost() })
    }
}
