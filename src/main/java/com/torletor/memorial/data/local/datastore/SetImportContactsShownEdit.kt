/*
 * Stores the import-contacts-shown flag in the preferences being edited, replacing any prior
 * value.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setImportContactsShownEdit(value: Boolean) {
    set(AppSettingDatastore.AppSettingKeys.IMPORT_CONTACTS_SHOWN, value)
}
