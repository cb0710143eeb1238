/*
 * Turns each Preferences snapshot into its rate value and forwards it to the wrapped collector.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class RateFlowCollector(private val downstream: FlowCollector<Float>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent rate becomes 0f, so downstream cannot tell an unset rate from a stored zero.
        val path = value[UserInfoDatastore.USER_RATE] ?: 0f
        downstream.emit(path)
    }
}
