/*
 * Writes the phone number string, unchecked and as given, under USER_PHONE_NUMBER when invoked as
 * a suspend preferences edit.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetPhoneNumberEdit(private val phoneNumber: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserInfoDatastore.UserInfoKeys.USER_PHONE_NUMBER] = phoneNumber
    }
}
