/*
 * Converts each upstream entity list with toNotification and forwards the result, in the same
 * order and size, to the wrapped collector.
 */
package com.torletor.memorial.data.repository

import com.torletor.memorial.data.local.db.entity.NotificationEntity
import com.torletor.memorial.data.mapper.toNotification
import com.torletor.memorial.domain.model.notification.Notification
import kotlinx.coroutines.flow.FlowCollector

class NotificationFlowMapCollector(private val unsafeFlow: FlowCollector<List<Notification>>) :
    FlowCollector<List<NotificationEntity>> {
    override suspend fun emit(value: List<NotificationEntity>) {
        // An empty list is forwarded as an empty list.
        unsafeFlow.emit(value.map { it.toNotification() })
    }
}
