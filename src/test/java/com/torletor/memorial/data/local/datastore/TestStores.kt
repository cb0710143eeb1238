package com.torletor.memorial.data.local.datastore

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Empties both DataStores (one per test JVM, like the app's process) so a test starts as a fresh install. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun resetStores(context: Context) {
    val reset = GlobalScope.async(Dispatchers.IO) {
        AppSettingDatastoreKt.getAppSettingDatastore(context).edit { it.clear() }
        UserInfoDatastoreKt.getUserInfoDatastore(context).edit { it.clear() }
    }
    // An edit the last test's screens started may still be queued before these: DataStore runs an edit in its
    // caller's context, often the main thread, so the main looper keeps running until the reset is through.
    while (!reset.isCompleted) {
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    runBlocking { reset.await() }
}
