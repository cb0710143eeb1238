/*
 * Wraps a Preferences flow so that each collection yields UserProfile objects. The conversion of
 * each snapshot is delegated to a UserProfileFlowCollector wrapped around the caller's collector.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileFlow(private val upstream: Flow<Preferences>) : Flow<UserProfile> {
    override suspend fun collect(collector: FlowCollector<UserProfile>) {
        upstream.collect(UserProfileFlowCollector(collector))
    }
}
