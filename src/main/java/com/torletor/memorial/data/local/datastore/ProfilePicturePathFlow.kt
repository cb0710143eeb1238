/*
 * Wraps a Preferences flow so that collecting it yields profile picture paths, with a new
 * collector created for each caller.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePicturePathFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProfilePicturePathFlowCollector(collector))
    }
}
