/*
 * Adapts a LocalComment list flow into a Comment list flow. Every collect call collects upstream
 * anew through a fresh CommentsMapCollector, which does the conversion.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.domain.model.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torletor.memorial.data.local.db.postitem.LocalComment

class CommentsMapFlow(private val upstream: Flow<List<LocalComment>>) : Flow<List<Comment>> {
    override suspend fun collect(collector: FlowCollector<List<Comment>>) {
        upstream.collect(CommentsMapCollector(collector))
    }
}
