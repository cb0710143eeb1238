/*
 * Adapts a stream of Preferences snapshots into access-token strings, emitting exactly one token
 * for each snapshot received.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AccessTokenFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A snapshot without the token key yields an empty string, so downstream never receives
        // null.
        val token = value[UserInfoDatastore.USER_ACCESS_TOKEN] ?: ""
        downstream.emit(token)
    }
}
