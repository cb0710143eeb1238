/*
 * Maps each upstream preference snapshot to the flag recording whether the FCM token was sent, one
 * emission per snapshot.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenSentFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as false.
                collector.emit(value[AppSettingDatastore.USER_FCM_TOKEN_SENT] ?: false)
            }
        })
    }
}
