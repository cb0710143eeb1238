/*
 * Adapts a LocalAroundPost list flow into a Post list flow. Every collect call collects upstream
 * anew through a fresh ZalmeVexMapCollector, which does the conversion.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.postitem.LocalAroundPost
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZalmeVexMapFlow(private val upstream: Flow<List<LocalAroundPost>>) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        upstream.collect(ZalmeVexMapCollector(collector))
    }
}
