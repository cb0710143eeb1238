/*
 * Streams the should-refresh-nearest setting from app settings, emitting false whenever the key
 * has no stored value.
 */
package com.torletor.memorial.data.local.datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Context.shouldRefreshNearestFlow: Flow<Boolean>
    get() = AppSettingDatastoreKt.getAppSettingDatastore(this).data.map { it[AppSettingDatastore.SHOULD_REFRESH_NEAREST] ?: false }
