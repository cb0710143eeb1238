/*
 * Turns each Preferences snapshot into its nickname and forwards it, one string per upstream
 * emission.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class NicknameFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent nickname key becomes an empty string rather than null.
        val nickname = value[UserInfoDatastore.USER_NICKNAME] ?: ""
        downstream.emit(nickname)
    }
}
