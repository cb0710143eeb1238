/*
 * Converts each nullable LocalPostDetail from upstream into a nullable Post with toPost and emits
 * it to the wrapped downstream collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalPostDetail
import com.torletor.memorial.data.mapper.toPost
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.FlowCollector

class PostMapCollector<T>(private val downstream: FlowCollector<Post?>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A null value skips toPost and is forwarded downstream as null.
        val cast = value as LocalPostDetail?
        downstream.emit(cast?.toPost())
    }
}
