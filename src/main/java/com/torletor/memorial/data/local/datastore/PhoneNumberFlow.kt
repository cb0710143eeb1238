/*
 * Wraps a Preferences flow so that collecting it yields phone numbers, with a new
 * PhoneNumberFlowCollector built for each caller.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PhoneNumberFlowCollector(collector))
    }
}
