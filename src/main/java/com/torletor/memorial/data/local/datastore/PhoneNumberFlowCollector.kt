/*
 * Turns each Preferences snapshot into its stored phone number and forwards it, one string per
 * emission.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // If the phone number key is missing, an empty string is emitted instead of null.
        val nickname = value[UserInfoDatastore.USER_PHONE_NUMBER] ?: ""
        downstream.emit(nickname)
    }
}
