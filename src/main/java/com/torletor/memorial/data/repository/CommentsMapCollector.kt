/*
 * Turns each LocalComment list from upstream into a Comment list, element by element in order with
 * toComment, and emits it to the wrapped downstream collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalComment
import com.torletor.memorial.data.mapper.toComment
import com.torletor.memorial.domain.model.Comment
import kotlinx.coroutines.flow.FlowCollector

class CommentsMapCollector<T>(private val downstream: FlowCollector<List<Comment>>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // An empty list maps to an empty list, which is still emitted downstream.
        val cast = value as List<LocalComment>
        downstream.emit(cast.map { it.toComment() })
    }
}
