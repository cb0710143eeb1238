/*
 * Turns each Preferences snapshot into its stored username and forwards it, one string per
 * emission.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing username key becomes an empty string rather than null.
        val username = value[UserInfoDatastore.USER_USERNAME] ?: ""
        downstream.emit(username)
    }
}
