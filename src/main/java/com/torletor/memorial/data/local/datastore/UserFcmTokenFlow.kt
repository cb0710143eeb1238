/*
 * Streams the saved FCM token from app settings, emitting an empty string while no token is
 * stored.
 */
package com.torletor.memorial.data.local.datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Context.userFcmTokenFlow: Flow<String>
    get() = AppSettingDatastoreKt.getAppSettingDatastore(this).data.map { it[AppSettingDatastore.USER_FCM_TOKEN] ?: "" }
