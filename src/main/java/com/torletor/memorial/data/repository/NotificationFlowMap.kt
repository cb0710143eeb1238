/*
 * Adapts a flow of notification entity lists into domain notification lists by wrapping the
 * downstream collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.entity.NotificationEntity
import com.torletor.memorial.domain.model.notification.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationFlowMap(private val upstream: Flow<List<NotificationEntity>>) :
    Flow<List<Notification>> {

    /**
     * Each collect call starts a fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Notification>>) =
        upstream.collect(NotificationFlowMapCollector(collector))
}
