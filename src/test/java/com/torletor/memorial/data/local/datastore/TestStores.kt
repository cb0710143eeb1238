package com.torletor.memorial.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

/** Empties both DataStores (one per test JVM, like the app's process) so a test starts as a fresh install. */
fun resetStores(context: Context) {
    runBlocking {
        AppSettingDatastoreKt.getAppSettingDatastore(context).edit { it.clear() }
        UserInfoDatastoreKt.getUserInfoDatastore(context).edit { it.clear() }
    }
}
